/*
 * Keeps a growing list of coin gains as one JSON string under KEY_RECORDS. addRecord reads the
 * whole list through getRecords, appends a timestamped Record and writes the full list back with
 * Gson.
 */
package com.makeramen.statistics;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The local coin history: one record (source, coins, time) per gain, kept as JSON in the key-value store.
 */
public class CoinRecordHelper {
    public static final String KEY_RECORDS = "COIN_RECORDS";

    public static class Record {
        public String source;
        public int coin;
        public long time;
    }

    /**
     * The context is not used; each call returns a new helper over the same store.
     */
    public static CoinRecordHelper with(Context context) {
        return new CoinRecordHelper();
    }

    public List<Record> getRecords() {
        List<Record> list = new Gson().fromJson(KvStore.getInstance().getString(KEY_RECORDS, "[]"),
                new TypeToken<List<Record>>() { }.getType());
        // A null parse result becomes an empty, writable list, so addRecord can append to it.
        return list == null ? new ArrayList<Record>() : list;
    }

    public void addRecord(String source, int coin) {
        List<Record> list = getRecords();
        Record record = new Record();
        record.source = source;
        record.coin = coin;
        record.time = System.currentTimeMillis();
        list.add(record);
        KvStore.getInstance().putString(KEY_RECORDS, new Gson().toJson(list));
    }
}
