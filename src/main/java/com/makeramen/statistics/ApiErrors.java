package com.makeramen.statistics;

import com.evvemex.base.http.Exception.ApiException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Maps a failed call to an ApiException: "1001" when the response could not be parsed, "1002"
 * when the network failed; an HTTP error keeps its status code. An ApiException passes as is.
 */
public final class ApiErrors {

    public static Throwable toApiError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return throwable;
        }
        if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException
                || throwable instanceof IllegalStateException) {
            return new ApiException("1001", "数据解析错误");
        }
        if (throwable instanceof HttpException) {
            return new ApiException(String.valueOf(((HttpException) throwable).code()), "服务器错误");
        }
        if (throwable instanceof IOException) {
            return new ApiException("1002", "网络连接失败，请检查网络");
        }
        return new ApiException("1000", String.valueOf(throwable.getMessage()));
    }
}
