/*
 * Sums and empties the app's internal and external cache directories. getTotalCacheSize walks both
 * trees recursively through sizeOf, and clearAllCache deletes their contents depth-first through
 * clear. The two root directories themselves stay in place.
 */
package com.makeramen.statistics;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class CacheSizeUtil {

    /** Total cache size as text, e.g. "0.0KB", "1.5MB". */
    public static String getTotalCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Below 1 MiB the size is shown in KB, so 524288 bytes gives "512.0KB", while 1572864
        // bytes gives "1.5MB". A missing external cache directory (null) counts as 0 bytes in
        // sizeOf.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024);
        }
        return String.format(Locale.US, "%.1fMB", size / 1024 / 1024);
    }

    /** Deletes everything inside the cache directories. */
    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                // A child is emptied before it is deleted because File.delete fails on a non-empty
                // directory; a failed delete is ignored.
                child.delete();
            }
        }
    }
}
