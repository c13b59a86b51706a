package com.makeramen.statistics;

/**
 * The view side of a BasePresenter: every attached view can show a toast; the request callbacks
 * are optional.
 */
public interface IBaseView {

    void showToast(String message);

    default void onRequestFinished() {
    }

    default void onRequestError() {
    }
}
