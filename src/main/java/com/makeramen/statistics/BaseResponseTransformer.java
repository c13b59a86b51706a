/*
 * Turns a stream of BaseResponse envelopes into a stream of their payloads. Upstream errors go
 * first through ErrorTransformer, which maps them with ApiErrors.toApiError and Streams.wrap.
 * ResultTransformer then unwraps each envelope. Code "200" or "0" emits the data and any other
 * code emits an ApiException. A successful response with a function name and a message also
 * records an analytics event.
 */
package com.makeramen.statistics;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class BaseResponseTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        // A null function name makes TextUtils.isEmpty true inside ResultTransformer, so no
        // analytics event is ever sent through this overload.
        return transformer(null);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> transformer(final String functionName) {
        return upstream -> upstream.onErrorResumeNext(new ErrorTransformer<T>())
                .flatMap(new ResultTransformer<T>(functionName));
    }

    public static class ErrorTransformer<T> implements Function<Throwable, ObservableSource<? extends BaseResponse<T>>> {
        @Override
        public ObservableSource<? extends BaseResponse<T>> apply(Throwable throwable) throws Exception {
            return Streams.wrap(ApiErrors.toApiError(throwable));
        }
    }

    public static class ResultTransformer<T> implements Function<BaseResponse<T>, ObservableSource<T>> {

        public ResultTransformer(String functionName) {
            this.functionName = functionName;
        }

        public String functionName;

        @Override
        public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
            String code = response.getCode();
            String msg = response.getMessage();
            // 接口返回200或0，正常返回
            if ("200".equals(code) || "0".equals(code)) {
                // Both the function name and the response message must be non-empty; the message
                // is sent as the PlatformName value.
                if(!TextUtils.isEmpty(functionName) && !TextUtils.isEmpty(response.getMessage())){
                    Analytics.track("FacePlatform", new String[]{"functionItem", functionName, "PlatformName", response.getMessage()});
                }
                return Streams.wrap(response.getData());
            }
            // Every other code, including a null code (the equals calls then return false),
            // becomes an ApiException carrying the code and message.
            return Streams.wrap(new ApiException(code, msg));
        }
    }
}
