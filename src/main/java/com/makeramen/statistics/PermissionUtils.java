package com.makeramen.statistics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the ROM match asks for, and whether each is granted (status 3).
 */
public final class PermissionUtils {
    private static final List<ConfigItem> permissions = new ArrayList<>();

    /** Sets the permission configs that the ROM match found for this device. */
    public static void setPermissionList(List<ConfigItem> configs) {
        synchronized (permissions) {
            permissions.clear();
            permissions.addAll(configs);
        }
    }

    /** At most {@code limit} of the matched configs. */
    public static List<ConfigItem> getPermissionList(Context context, int limit) {
        synchronized (permissions) {
            return new ArrayList<>(permissions.subList(0, Math.min(limit, permissions.size())));
        }
    }

    /** 3 when the permission of this type is granted, else {@code deniedStatus}. */
    public static int getPermissionStatus(Context context, int type, int deniedStatus) {
        boolean granted;
        if (type == 2 || type == 10) {
            granted = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        } else if (type == 32 || type == 100) {
            granted = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } else {
            String permission = null;
            synchronized (permissions) {
                for (ConfigItem config : permissions) {
                    if (config.getType() == type) {
                        permission = config.permission;
                        break;
                    }
                }
            }
            granted = permission != null
                    && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return granted ? 3 : deniedStatus;
    }
}
