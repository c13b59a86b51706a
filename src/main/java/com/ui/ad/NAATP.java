package com.ui.ad;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.makeramen.statistics.emA;

/**
 * 定义信息流广告的通用 API。
 */
public abstract class NAATP extends ATP implements emA {

    @Nullable
    public abstract String gATi();

    @Nullable
    public abstract String gAB();

    @Nullable
    public abstract String gACTA();

    @Nullable
    public abstract Drawable gID();

    @Nullable
    public abstract String gIU();

    @Nullable // 可能未加载到 Drawable
    public abstract Drawable gCD();

    public abstract String gCU();

    public abstract float gSR();

    @Nullable
    public abstract View gMV();

    /**
     * 销毁广告媒体视图
     */
    public abstract void dMV(@Nullable View view);

    @Nullable
    @Override
    public String getAdTitle() {

        return gATi();
    }

    @Nullable
    @Override
    public String getAdBody() {

        return gAB();
    }

    @Nullable
    @Override
    public String getAdCallToAction() {

        return gACTA();
    }

    @Nullable
    @Override
    public Drawable getIconDrawable() {

        return gID();
    }

    @Nullable
    @Override
    public String getIconUrl() {

        return gIU();
    }

    @Nullable
    @Override
    public Drawable getCoverDrawable() {

        return gCD();
    }

    @Nullable
    @Override
    public String getCoverUrl() {

        return gCU();
    }

    @Override
    public float getStoreRating() {

        return gSR();
    }

    @Nullable
    @Override
    public View getMediaView() {

        return gMV();
    }

    @Override
    public void destroyMediaView(@Nullable View view) {

        dMV(view);
    }
}
