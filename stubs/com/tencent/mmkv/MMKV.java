// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library does not load on the JVM.
// Each MMKV id is one SharedPreferences file of the app; only the members AppStorage calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.makeramen.statistics.ApplicationProvider;

public class MMKV {

    public final SharedPreferences sp;

    /**
     * The mode argument is ignored, and each id opens one private SharedPreferences file. In MMKV,
     * by contrast, the constructor is not public, and MULTI_PROCESS_MODE lets several processes
     * share one store.
     */
    public MMKV(String mmapID, int mode) {
        sp = ApplicationProvider.getContext().getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID, 1);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(mmapID, mode);
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default", 1);
    }

    public boolean encode(String key, boolean value) {
        return sp.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return sp.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return sp.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return sp.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        parcel.recycle();
        return encode(key, bytes);
    }

    public boolean decodeBool(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int decodeInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long decodeLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String def) {
        return sp.getString(key, def);
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = decodeString(key);
        if (stored == null) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }
}
