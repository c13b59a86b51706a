/*
 * Holds what a presenter needs: a weak reference to its view, a context, and a lazily created
 * CompositeDisposable that collects subscriptions. attachView and detachView bracket the view's
 * lifetime, and disposeAll cancels every collected subscription at once.
 */
package com.evvemex.base.framework;

import android.content.Context;

import com.makeramen.statistics.IBaseView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 基础P层
 */
public class BasePresenter<V extends IBaseView> {

    /***
     * View层的弱引用
     */
    public WeakReference<V> viewRef;

    /***
     * 上下文
     */
    public Context context;

    /***
     * 订阅者容器
     */
    public CompositeDisposable disposables;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void removeDisposable(Disposable disposable) {
        if (null != disposables && null != disposable) {
            // delete removes the item without disposing it, hence the explicit dispose. If no
            // container exists yet, nothing happens and the disposable is not disposed either.
            disposables.delete(disposable);
            disposable.dispose();
        }
    }

    public V getView() {
        if (viewRef != null) {
            // The weak reference lets the view be garbage-collected. Callers get null after
            // detachView or after collection and must check for it.
            return viewRef.get();
        }
        return null;
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public Context getContext() {
        return context;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /***
     * 释放所有订阅
     */
    public void disposeAll() {
        // clear disposes every member but keeps the container usable, so later addDisposable calls
        // still work.
        if (null != disposables) {
            // 清理所有加入到该订阅容器的订阅者,批量取消订阅
            disposables.clear();
        }
    }

    /***
     * 添加订阅者
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        if (null == disposable) {
            return;
        }
        if (null == disposables) {
            // Created on the first add, so a presenter that never subscribes allocates no
            // container.
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
