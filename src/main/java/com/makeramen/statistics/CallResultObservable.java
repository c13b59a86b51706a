package com.makeramen.statistics;

import io.reactivex.exceptions.CompositeException;

/**
 * 调用结果可观察对象
 * 
 * 将调用结果转换为可订阅的流
 * 
 * @param <T> 响应体类型
 */
public final class CallResultObservable<T> extends BaseObservable<CallResponse<T>> {

    /**
     * 调用源
     */
    public final ApiCall<T> source;

    /**
     * 构造函数
     * 
     * @param source 调用源
     */
    public CallResultObservable(ApiCall<T> source) {
        this.source = source;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void subscribeActual(final ResultObserver<? super CallResponse<T>> observer) {
        // 克隆调用后再发起
        ApiCall<T> call = source.clone();
        CallResultSubscription<T> callResultSubscription = new CallResultSubscription<T>(call, observer);
        observer.onSubscribe(callResultSubscription);
        call.enqueue(callResultSubscription);
    }

    /**
     * 调用结果订阅
     * @param <T> 响应体类型
     */
    public static final class CallResultSubscription<T> implements DisposableResource, ResponseCallback<T> {
        public final ApiCall<?> call;
        public final ResultObserver<? super CallResponse<T>> observer;
        public volatile boolean disposed;
        public boolean terminated = false;

        public CallResultSubscription(ApiCall<?> call, ResultObserver<? super CallResponse<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        /**
         * 响应回调
         */
        @Override
        public void onResponse(ApiCall<T> call, CallResponse<T> response) {
            if (disposed) {
                return;
            }

            try {
                observer.onNext(response);

                if (!disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                if (terminated) {
                    ErrorHooks.onError(t);
                } else if (!disposed) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        FatalErrors.throwIfFatal(inner);
                        ErrorHooks.onError(new CompositeException(t, inner));
                    }
                }
            }
        }

        /**
         * 失败回调
         */
        @Override
        public void onFailure(ApiCall<T> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }

            try {
                observer.onError(t);
            } catch (Throwable inner) {
                FatalErrors.throwIfFatal(inner);
                ErrorHooks.onError(new CompositeException(t, inner));
            }
        }

        /**
         * 释放资源
         */
        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        /**
         * 判断是否已释放
         */
        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
