/*
 * Writes five fields under ids 1 to 5 into one Parcel, rewinds it, and reads some of them back by
 * id through a second ParcelVersionedParcel.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelVersionedParcelTest {

    @Test
    public void fieldsWrittenByIdAreReadBackByIdSkippingOthers() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(parcel);
        out.writeInt(42, 1);
        out.writeString("hello", 2);
        out.writeByteArray(new byte[]{1, 2, 3}, 3);
        out.writeByteArray(null, 4);
        out.writeBoolean(true, 5);
        // Ends the last field written.
        out.closeField();

        parcel.setDataPosition(0);
        ParcelVersionedParcel in = new ParcelVersionedParcel(parcel);
        // The reader asks for ids 1, 3, 4 and 5, passing over the string under id 2.
        assertEquals(42, in.readInt(0, 1));
        assertArrayEquals(new byte[]{1, 2, 3}, in.readByteArray(null, 3));
        // A stored null array comes back as null, not as the default.
        assertNull(in.readByteArray(new byte[]{9}, 4));
        assertEquals(true, in.readBoolean(false, 5));
        // No field has id 9, so the default is returned.
        assertEquals("missing", in.readString("missing", 9));
        parcel.recycle();
    }
}
