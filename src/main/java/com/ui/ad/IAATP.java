package com.ui.ad;

import com.makeramen.statistics.wPf;

/**
 * 定义插屏广告通用 API。
 */
public abstract class IAATP extends ATP implements wPf {

    /**
     * 展示广告。
     */
    public abstract void s();

    /**
     * show() from wPf is routed to s(), so subclasses implement s() only.
     */
    @Override
    public void show() {
        s();
    }
}
