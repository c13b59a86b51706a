/*
 * Buffers beans in pending and sends them to url as one JSON array through a single OkHttp client
 * that every queue shares. add appends under the queue's lock and calls flush once the limit is
 * reached. flush copies and clears pending under the lock, then sends the copy asynchronously. A
 * failed call or a response that is not successful puts the batch back at the front of pending,
 * where it waits for the next flush.
 */
package com.makeramen.statistics;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Collects report beans and posts them as one JSON batch to the queue's endpoint. With a limit, a
 * batch is sent as soon as it is full; flush(true) sends whatever is pending. A batch that cannot
 * be sent stays queued.
 */
public class UploadQueue<T> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final String url;
    public final int limit;
    public final List<T> pending = new ArrayList<>();

    public UploadQueue(String url) {
        this(url, 0);
    }

    public UploadQueue(String url, int limit) {
        this.url = url;
        this.limit = limit;
    }

    public void add(T bean) {
        boolean full;
        synchronized (this) {
            pending.add(bean);
            // A limit of 0 or less never triggers a send from here; with limit 10, the tenth add
            // flushes.
            full = limit > 0 && pending.size() >= limit;
        }
        // flush runs outside the lock and checks pending again, because another thread may have
        // drained it in between.
        if (full) {
            flush(false);
        }
    }

    public void flush(boolean force) {
        final List<T> batch;
        HttpUrl endpoint = HttpUrl.parse(url);
        synchronized (this) {
            // A url that HttpUrl cannot parse leaves the beans pending instead of sending them.
            if (endpoint == null || pending.isEmpty() || (!force && pending.size() < limit)) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        Request request = new Request.Builder().url(endpoint)
                .post(RequestBody.create(JSON, new Gson().toJson(batch))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requeue(batch);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    requeue(batch);
                }
                response.close();
            }
        });
    }

    private synchronized void requeue(List<T> batch) {
        // Index 0 keeps the failed beans ahead of any that were added while the request was in
        // flight.
        pending.addAll(0, batch);
    }
}
