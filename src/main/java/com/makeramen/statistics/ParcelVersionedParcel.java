/*
 * Writes and reads versioned fields on an Android Parcel, framing each field as an int total size,
 * an int field id, then its payload. setOutputField opens a field and closeField patches its size
 * after the payload is written; readers call readField to jump to a field by id before reading
 * values. Reads scan forward from mReadPos up to mEnd, and createSubParcel shares the same Parcel
 * over a narrower range.
 */
package com.makeramen.statistics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ParcelVersionedParcel extends VersionedParcel {
    // Maps each written field id to the parcel position of its size slot, so closeField knows
    // where to patch.
    public final SparseIntArray mOffsets = new SparseIntArray();
    public final Parcel mParcel;
    public final int mEnd;
    public final String mPrefix;
    public final int mStart;
    // Id of the field currently open for writing; -1 means none is open, so closeField does
    // nothing.
    public int mFieldId = -1;
    // Start of the next field header to inspect when reading; it only moves forward.
    public int mReadPos = 0;
    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "");
    }

    public ParcelVersionedParcel(Parcel p, int start, int end, String prefix) {
        this.mParcel = p;
        this.mStart = start;
        this.mEnd = end;
        this.mReadPos = this.mStart;
        this.mPrefix = prefix;
    }

    @Override
    public void setOutputField(int fieldId) {
        // Closes any open field before writing the header. The size slot gets a 0 placeholder that
        // closeField() patches later.
        this.closeField();
        this.mFieldId = fieldId;
        this.mOffsets.put(fieldId, this.mParcel.dataPosition());
        this.writeInt(0);
        this.writeInt(fieldId);
    }

    // Writes the length of the field that is being closed into its header slot.
    @Override
    public void closeField() {
        if (this.mFieldId >= 0) {
            // The size includes the header: a field opened at 100 holding one int ends at 112, so
            // 12 is written at position 100.
            int offset = this.mOffsets.get(this.mFieldId);
            int pos = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(offset);
            this.mParcel.writeInt(pos - offset);
            // Restores the write position so later writes continue after the payload.
            this.mParcel.setDataPosition(pos);
        }

    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current data position and ends at mReadPos, which after
        // readField is the end of the field just found; before any read it inherits mEnd.
        return new ParcelVersionedParcel(this.mParcel, this.mParcel.dataPosition(), this.mReadPos == this.mStart ? this.mEnd : this.mReadPos, this.mPrefix + "  ");
    }

    @Override
    public void writeInt(int i) {
        this.mParcel.writeInt(i);
    }

    @Override
    public void writeString(String val) {
        this.mParcel.writeString(val);
    }

    @Override
    public void writeByteArray(byte[] b) {
        // Length -1 marks null; readByteArray() reads it back as null.
        if (b != null) {
            this.mParcel.writeInt(b.length);
            this.mParcel.writeByteArray(b);
        } else {
            this.mParcel.writeInt(-1);
        }

    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public boolean readField(int fieldId) {
        int mark = this.findFieldPosition(fieldId);
        if (mark == -1) {
            return false;
        }
        this.mParcel.setDataPosition(mark);
        // Leaves the parcel at the field's payload so the following read calls read its values.
        return true;
    }

    // Skips field by field until the requested id is found or the end is reached.
    public final int findFieldPosition(int fieldId) {
        int mark;
        do {
            if (this.mReadPos >= this.mEnd) {
                return -1;
            }

            // Each pass reads one header and advances mReadPos by its size; the position returned
            // is just past the matching header, where the payload starts.
            this.mParcel.setDataPosition(this.mReadPos);
            int size = this.mParcel.readInt();
            mark = this.mParcel.readInt();
            // Because mReadPos never rewinds, fields must be requested in written order: after
            // finding field 3, a request for field 1 scans on to mEnd and returns -1.
            this.mReadPos += size;
        } while (mark != fieldId);

        return this.mParcel.dataPosition();
    }

    @Override
    public byte[] readByteArray() {
        int len = this.mParcel.readInt();
        // Any negative length, not only -1, yields null; otherwise an array of exactly that length
        // is filled from the parcel.
        if (len < 0) {
            return null;
        } else {
            byte[] b = new byte[len];
            this.mParcel.readByteArray(b);
            return b;
        }
    }

    @Override
    public int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public String readString() {
        return this.mParcel.readString();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            this.mParcel.writeInt(b.length);
            this.mParcel.writeByteArray(b, offset, len);
        } else {
            this.mParcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long val) {
        this.mParcel.writeLong(val);
    }

    @Override
    public void writeFloat(float val) {
        this.mParcel.writeFloat(val);
    }

    @Override
    public void writeDouble(double val) {
        this.mParcel.writeDouble(val);
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        this.mParcel.writeStrongBinder(val);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        this.mParcel.writeStrongInterface(val);
    }

    @Override
    public void writeBundle(Bundle val) {
        this.mParcel.writeBundle(val);
    }

    @Override
    public void writeBoolean(boolean val) {
        // Booleans travel as ints; readBoolean treats any non-zero value as true.
        this.mParcel.writeInt(val ? 1 : 0);
    }

    @Override
    public long readLong() {
        return this.mParcel.readLong();
    }

    @Override
    public float readFloat() {
        return this.mParcel.readFloat();
    }

    @Override
    public double readDouble() {
        return this.mParcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return this.mParcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return this.mParcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public boolean readBoolean() {
        return this.mParcel.readInt() != 0;
    }
}
