/*
 * Finds a ZIP file's end-of-central-directory record and reads the central directory's size and
 * offset from it, all in little-endian order. findEndRecord reads the file tail through
 * findEndRecordWithin, which uses locateEndRecord to scan that buffer backwards for a record whose
 * comment length matches its distance from the end. The returned slice starts at the record, so
 * the getCentralDir helpers read fields relative to its position.
 */
package com.makeramen.statistics;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ZipEndRecordReader {
    private static final int END_RECORD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 65535;

    public static int locateEndRecord(ByteBuffer buffer) {
        requireLittleEndian(buffer);
        int capacity = buffer.capacity();
        if (capacity < END_RECORD_MIN_SIZE) {
            return -1;
        }
        // Scanning backwards from the last possible start: a 30-byte buffer allows comments up to
        // 8 bytes and tries starts 8, 7, down to 0; a record found at 5 must declare a comment
        // length of 3.
        int eocdMinPositionInFile = capacity - END_RECORD_MIN_SIZE;
        int maxCommentSize = Math.min(eocdMinPositionInFile, MAX_COMMENT_SIZE);

        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int expectedEocdPositionInFile = eocdMinPositionInFile - commentSize;
            if ((buffer.getInt(expectedEocdPositionInFile) == 101010256)
                    && (readUnsignedShort(buffer, expectedEocdPositionInFile + 20) == commentSize)) {
                return expectedEocdPositionInFile;
            }
        }
        return -1;
    }

    public static long getCentralDirOffset(ByteBuffer end) {
        requireLittleEndian(end);
        // Offsets are relative to the buffer's position, which is 0 in the slice returned by
        // findEndRecordWithin.
        return readUnsignedInt(end, end.position() + 16);
    }

    public static ValuePair<ByteBuffer, Long> findEndRecord(RandomAccessFile zip) throws IOException {
        if (zip.length() < END_RECORD_MIN_SIZE) {
            return null;
        }
        // The first attempt reads only the last 22 bytes, covering a file with no comment; the
        // full comment range is read only if that fails.
        ValuePair<ByteBuffer, Long> result = findEndRecordWithin(zip, 0);
        if (result != null) {
            return result;
        }
        return findEndRecordWithin(zip, MAX_COMMENT_SIZE);
    }

    public static long getCentralDirSize(ByteBuffer end) {
        requireLittleEndian(end);
        return readUnsignedInt(end, end.position() + 12);
    }

    public static ValuePair<ByteBuffer, Long> findEndRecordWithin(RandomAccessFile zip, int commentSize) throws IOException {
        if ((commentSize < 0) || (commentSize > MAX_COMMENT_SIZE)) {
            throw new IllegalArgumentException("maxCommentSize: " + commentSize);
        }
        long fileSize = zip.length();
        if (fileSize < END_RECORD_MIN_SIZE) {
            return null;
        }
        int comment;
        // The read is clamped to the file: for a 100-byte file and commentSize 65535 the buffer
        // holds all 100 bytes, read from position 0.
        if (commentSize < fileSize - END_RECORD_MIN_SIZE) {
            comment = commentSize;
        } else {
            comment = (int) (fileSize - END_RECORD_MIN_SIZE);
        }
        ByteBuffer end = ByteBuffer.allocate(END_RECORD_MIN_SIZE + comment);
        end.order(ByteOrder.LITTLE_ENDIAN);
        long expectedEocdPositionInFile = fileSize - end.capacity();
        zip.seek(expectedEocdPositionInFile);
        zip.readFully(end.array(), end.arrayOffset(), end.capacity());
        int eocdOffsetWithinEndBuf = locateEndRecord(end);
        if (eocdOffsetWithinEndBuf == -1) {
            return null;
        }
        ((Buffer) end).position(eocdOffsetWithinEndBuf);
        ByteBuffer eocdBuf = end.slice();
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);

        // Converts the offset within the tail buffer to an absolute file position.
        long eocdPositionInFile = expectedEocdPositionInFile + eocdOffsetWithinEndBuf;

        return ValuePair.of(eocdBuf, eocdPositionInFile);
    }

    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    public static int readUnsignedShort(ByteBuffer b, int offset) {
        // Masking keeps the value unsigned, so bytes FF FF read as 65535 instead of -1.
        return b.getShort(offset) & 0xFFFF;
    }

    public static long readUnsignedInt(ByteBuffer b, int offset) {
        return b.getInt(offset) & 0xFFFFFFFFL;
    }

    public static final boolean hasEndSignatureAt(RandomAccessFile zip, long endPosition) throws IOException {
        long centralDirTailEndOffset = endPosition - 20;
        // A position under 20 bytes from the file start leaves nothing to check, so the result is
        // false.
        if (centralDirTailEndOffset < 0L) {
            return false;
        }
        zip.seek(centralDirTailEndOffset);
        int centralDirTailOffset = zip.readInt();
        return centralDirTailOffset == 1347094023;
    }
}
