/*
 * Builds small zip archives with one entry, with and without an archive comment, and checks that
 * ZipEndRecordReader finds the end-of-central-directory record at the offset the zip format puts
 * it.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipEndRecordReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes one entry "a.txt" holding five bytes; a null comment leaves the archive comment
     * unset, so nothing follows the fixed 22-byte end record.
     */
    private File zip(String comment) throws Exception {
        File file = folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("hello".getBytes("UTF-8"));
            out.closeEntry();
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return file;
    }

    private static long findRecord(File file) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            ValuePair<ByteBuffer, Long> found = ZipEndRecordReader.findEndRecord(raf);
            assertNotNull(found);
            // Offset 10 in the end record holds the total entry count in the zip format, which
            // must be 1 for this one-entry archive.
            assertEquals(1, ZipEndRecordReader.readUnsignedShort(found.first, 10));
            return found.second;
        }
    }

    @Test
    public void recordEndingAtTheFileEndIsFound() throws Exception {
        File file = zip(null);
        // With no comment the 22-byte record ends exactly at the file end.
        assertEquals(file.length() - 22, findRecord(file));
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            // With 0 as the second argument the record is still found when nothing follows it.
            assertNotNull(ZipEndRecordReader.findEndRecordWithin(raf, 0));
        }
    }

    @Test
    public void recordBeforeACommentIsFound() throws Exception {
        File file = zip("channel=abc");
        // The 11-byte ASCII comment follows the record, so the record starts at length - 22 - 11.
        assertEquals(file.length() - 22 - "channel=abc".length(), findRecord(file));
    }
}
