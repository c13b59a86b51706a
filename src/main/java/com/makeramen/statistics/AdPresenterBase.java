package com.makeramen.statistics;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facecm.xy.bean.GiftDialogAdBean;
import com.ui.Bas;
import com.weldeza.mbxq.R;

/**
 * Drives an ad dialog: inflates the layout, places the ad into the container the state selects,
 * counts down and closes. Ads are not rebuilt: the ad is the banner template, which arrives on the
 * next main-loop turn and waits in pendingView until then.
 */
public abstract class AdPresenterBase {

    public final GiftDialogAdBean bean;
    public final AdDialog dialog;
    public View pendingView;
    public int countdownSeconds;
    public boolean closed;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                updateCountdown(countdownSeconds);
                handler.postDelayed(this, 1000);
            } else {
                hideCountdown();
                onClose();
            }
        }
    };

    public AdPresenterBase(GiftDialogAdBean bean, AdDialog dialog) {
        this.bean = bean;
        this.dialog = dialog;
        dialog.presenter = this;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onReset();
            }
        });
    }

    /** Shows the dialog for a state; a rewarded state uses the expanded layout. */
    public void show(final Object state) {
        closed = false;
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        ViewGroup root = (ViewGroup) inflater.inflate(isRewarded(state) ? getExpandedLayoutId() : getLayoutId(), null);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight()));
        bindViews(root);
        updateState(state);
        startPulse(dialog.container);
        pendingView = inflater.inflate(R.layout.layout_banner_ad, null);
        countdownSeconds = bean.getCountdown();
        showCountdown();
        handler.postDelayed(tick, 1000);
        dialog.show();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!closed) {
                    onShow(state, new Bas(getPlacementId()));
                }
            }
        });
    }

    public boolean isRewarded(Object state) {
        return Boolean.TRUE.equals(state);
    }

    public boolean isClosed() {
        return closed;
    }

    /** Margins of the ad: {gravity, left, top, right, bottom} in dp. */
    public abstract int[] getDimensions();

    public abstract String getPlacementId();

    public abstract int getLayoutId();

    public abstract int getExpandedLayoutId();

    public abstract int getDialogHeight();

    public void bindViews(ViewGroup root) {
    }

    public boolean isLottieVisible() {
        return false;
    }

    public void updateCountdown(int seconds) {
    }

    public void updateState(Object state) {
    }

    public void startPulse(View view) {
    }

    /** The ad has arrived: it goes into the dialog's container. */
    public void onShow(Object state, Bas ad) {
        if (pendingView != null && dialog.container != null) {
            float density = dialog.getContext().getResources().getDisplayMetrics().density;
            int[] d = getDimensions();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, d[0]);
            lp.setMargins((int) (d[1] * density), (int) (d[2] * density), (int) (d[3] * density), (int) (d[4] * density));
            dialog.container.addView(pendingView, lp);
            pendingView = null;
        }
    }

    /** The dialog is gone. */
    public void onReset() {
        handler.removeCallbacks(tick);
        closed = true;
    }

    public void onClose() {
        handler.removeCallbacks(tick);
    }

    public void hideCountdown() {
    }

    public void showCountdown() {
    }
}
