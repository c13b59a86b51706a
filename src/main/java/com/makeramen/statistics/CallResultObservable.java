/*
 * Adapts a Retrofit Call into an RxJava Observable that emits the call's Response once and then
 * completes. Each subscription clones the source call and wraps the clone and the observer in a
 * CallResultSubscription. That object is handed to the observer as its Disposable first, and only
 * then is the clone enqueued with the same object as its asynchronous Callback. The callback turns
 * a response into onNext plus onComplete and a failure into onError, while dispose cancels the
 * cloned call.
 */
package com.makeramen.statistics;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.exceptions.CompositeException;

/**
 * 调用结果可观察对象
 * 
 * 将调用结果转换为可订阅的流
 * 
 * @param <T> 响应体类型
 */
public final class CallResultObservable<T> extends Observable<Response<T>> {

    /**
     * 调用源
     */
    public final Call<T> source;

    /**
     * 构造函数
     * 
     * @param source 调用源
     */
    public CallResultObservable(Call<T> source) {
        this.source = source;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void subscribeActual(final Observer<? super Response<T>> observer) {
        // 克隆调用后再发起
        Call<T> call = source.clone();
        CallResultSubscription<T> callResultSubscription = new CallResultSubscription<T>(call, observer);
        // onSubscribe runs before enqueue, so the observer can dispose before the request starts;
        // dispose then cancels the clone.
        observer.onSubscribe(callResultSubscription);
        call.enqueue(callResultSubscription);
    }

    /**
     * 调用结果订阅
     * @param <T> 响应体类型
     */
    public static final class CallResultSubscription<T> implements Disposable, Callback<T> {
        public final Call<?> call;
        public final Observer<? super Response<T>> observer;
        /**
         * Written by dispose, possibly on another thread, and read on the callback thread, hence
         * volatile.
         */
        public volatile boolean disposed;
        /**
         * Set just before onComplete, so an exception thrown from onComplete goes to ErrorHooks
         * instead of triggering a second terminal onError.
         */
        public boolean terminated = false;

        public CallResultSubscription(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        /**
         * 响应回调
         */
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) {
                return;
            }

            try {
                observer.onNext(response);

                // Re-checked because onNext may have disposed the subscription; in that case no
                // onComplete is sent.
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
                        // If onError itself throws, the inner error passes through
                        // FatalErrors.throwIfFatal, and then both errors are reported together as
                        // one CompositeException.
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
        public void onFailure(Call<T> call, Throwable t) {
            // A call canceled through dispose ends here, so its failure is not delivered.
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
