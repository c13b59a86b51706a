package com.ui.ad;

import android.view.View;

import com.makeramen.statistics.uKF;

/**
 * 定义原生广告视图的通用 API。
 */
public abstract class VAATP extends ATP implements uKF {

    /**
     * 获取广告视图。
     */
    public abstract View gV();

    /**
     * getView from uKF forwards to gV, so subclasses implement gV only.
     */
    @Override
    public View getView() {

        return gV();
    }
}
