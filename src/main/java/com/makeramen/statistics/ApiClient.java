package com.makeramen.statistics;

import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service. The base URL is the one setting: the system property
 * {@value #BASE_URL_PROPERTY}, else {@link #DEFAULT_BASE_URL}. A changed setting builds a new service.
 * Calls run on the io scheduler.
 */
public final class ApiClient {
    public static final String BASE_URL_PROPERTY = "mbxq.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static ApiService service;
    public static String serviceUrl;

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static synchronized ApiService getService() {
        String url = getBaseUrl();
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }
}
