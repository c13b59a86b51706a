/*
 * Checks that CallResultObservable turns a Retrofit call into one emitted Response followed by
 * completion, or into onError when the call fails. Calls go through an OkHttp interceptor that
 * builds the reply itself without proceeding down the chain, so the loopback base URL is never
 * contacted.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class CallResultObservableTest {

    interface Service {
        @GET("ping")
        Call<ResponseBody> ping();
    }

    /** A Retrofit service whose HTTP layer answers in-process with the given code, or fails. */
    private static Service service(final int code) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // A negative code stands for a failing transport; the IOException thrown here is what
            // the observer should receive.
            if (code < 0) {
                throw new IOException("offline");
            }
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("x").body(ResponseBody.create(MediaType.parse("text/plain"), "pong")).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client).build().create(Service.class);
    }

    @Test
    public void responseIsEmittedThenCompletes() throws Exception {
        TestObserver<Response<ResponseBody>> observer = new CallResultObservable<>(service(200).ping()).test();
        // Waits up to five seconds in case the result is delivered on another thread.
        observer.awaitTerminalEvent(5, TimeUnit.SECONDS);
        observer.assertComplete().assertValueCount(1);
        assertEquals("pong", observer.values().get(0).body().string());
    }

    @Test
    public void failureReachesOnError() {
        TestObserver<Response<ResponseBody>> observer = new CallResultObservable<>(service(-1).ping()).test();
        observer.awaitTerminalEvent(5, TimeUnit.SECONDS);
        // A failed call gives no value, only the error.
        observer.assertNoValues().assertError(IOException.class);
    }
}
