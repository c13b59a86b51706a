package com.makeramen.statistics;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RestrictTo;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

/**
 * Each field is written as a two-int header, total size then field id, followed by its data.
 * Reading skips fields using the stored sizes.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ParcelVersionedParcel extends VersionedParcel {
    public final SparseIntArray mOffsets = new SparseIntArray();
    public final Parcel mParcel;
    public final int mEnd;
    public final String mPrefix;
    public final int mStart;
    public int mFieldId = -1;
    public int mReadPos = 0;
    // Covers the parcel from its current data position to its data size.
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
    public void KV(int fieldId) {
        // Closes any open field before writing the header. The size slot gets a 0 placeholder that
        // ch() patches later.
        this.ch();
        this.mFieldId = fieldId;
        this.mOffsets.put(fieldId, this.mParcel.dataPosition());
        this.RB(0);
        this.RB(fieldId);
    }

    // Writes the length of the field that is being closed into its header slot.
    @Override
    public void ch() {
        // mFieldId -1 means no field is open yet. The size counts from the header start, both ints
        // included: header at 100, position 120 gives 20.
        if (this.mFieldId >= 0) {
            int offset = this.mOffsets.get(this.mFieldId);
            int pos = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(offset);
            this.mParcel.writeInt(pos - offset);
            // Restore the end position so later writes append.
            this.mParcel.setDataPosition(pos);
        }

    }

    @Override
    public VersionedParcel KV() {
        // Child starts at the current position. It ends at mEnd if nothing has been read yet,
        // otherwise at mReadPos.
        return new ParcelVersionedParcel(this.mParcel, this.mParcel.dataPosition(), this.mReadPos == this.mStart ? this.mEnd : this.mReadPos, this.mPrefix + "  ");
    }

    @Override
    public void RB(int i) {
        this.mParcel.writeInt(i);
    }

    @Override
    public void ch(String val) {
        this.mParcel.writeString(val);
    }

    @Override
    public void ch(byte[] b) {
        // Length -1 marks null; kt() reads it back as null.
        if (b != null) {
            this.mParcel.writeInt(b.length);
            this.mParcel.writeByteArray(b);
        } else {
            this.mParcel.writeInt(-1);
        }

    }

    @Override
    public void ch(Parcelable parcelable) {
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public boolean ch(int fieldId) {
        int mark = this.findFieldPosition(fieldId);
        if (mark == -1) {
            return false;
        }
        this.mParcel.setDataPosition(mark);
        return true;
    }

    // Skips field by field until the requested id is found or the end is reached.
    public final int findFieldPosition(int fieldId) {
        int mark;
        do {
            if (this.mReadPos >= this.mEnd) {
                return -1;
            }

            this.mParcel.setDataPosition(this.mReadPos);
            int size = this.mParcel.readInt();
            mark = this.mParcel.readInt();
            this.mReadPos += size;
        } while (mark != fieldId);

        return this.mParcel.dataPosition();
    }

    @Override
    public byte[] kt() {
        int len = this.mParcel.readInt();
        if (len < 0) {
            return null;
        } else {
            byte[] b = new byte[len];
            this.mParcel.readByteArray(b);
            return b;
        }
    }

    @Override
    public int vj() {
        return this.mParcel.readInt();
    }

    @Override
    public String rU() {
        return this.mParcel.readString();
    }

    @Override
    public <T extends Parcelable> T xr() {
        return this.mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }
}
