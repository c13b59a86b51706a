/*
 * Shows a centered dialog that cannot be cancelled, with cancel, close and confirm buttons and an
 * ad at the bottom. The constructor inflates the layout, binds views and sets up the window. It
 * then creates and loads an AdLoader and passes itself as the AdHost, so the loader can ask for
 * the container and margins and can report when the divider should show or hide. Confirm calls the
 * ConfirmListener before the dialog closes, and dismiss releases the bindings and the ad.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.makeramen.statistics.AdHost;
import com.makeramen.statistics.AdLoader;
import com.makeramen.statistics.ScreenUtils;
import com.money.common.ui.widget.ripple.RippleTextView;

public class GetMoneyErrorDialog extends AppCompatDialog implements AdHost {
    public Activity mActivity;
    public Unbinder mUnbinder;
    public ConfirmListener mListener;
    public AdLoader mAd;

    @BindView(R.id.ad_container)
    public ViewGroup mAdContainer;

    @BindView(R.id.line)
    public View mLine;

    public GetMoneyErrorDialog(Context context, ConfirmListener listener) {
        super(context, 2131755547);
        // A context that is not an Activity is rejected with a RuntimeException, because the ad
        // loader is built and loaded with the Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        } else {
            throw new RuntimeException("must use activity");
        }

        mListener = listener;
        setContentView(2131493030);
        // Binding has to come after setContentView so the bound views exist; the returned Unbinder
        // is released in dismiss.
        mUnbinder = ButterKnife.bind(this);
        initViews();

        mAd = new AdLoader(mActivity,
                120,
                131072L,
                "cashresultad",
                null,
                null,
                "pageBottom",
                "getCash");
        mAd.setContainer(this);
        // The ad is loaded with the screen width minus 124 and a second size 8 smaller; on a
        // 1080-wide screen that gives 956 and 948.
        int width = ScreenUtils.getScreenWidth() - 124;
        mAd.load(mActivity, width, width - 8);
    }

    @Override
    public int getLayoutId() {
        return 2131492927;
    }

    /**
     * AdHost callback that reveals the divider and ignores both shadow flags; the null check is
     * needed because unbind clears mLine on dismiss.
     */
    @Override
    public void showAdLine(boolean hasTopShadow, boolean hasBottomShadow) {
        if (mLine != null) {
            mLine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLine, View.VISIBLE);
        }
    }

    public void initViews() {
        setWindowLayout();
        // With cancel turned off, the back key and outside touches leave the dialog open, so only
        // the buttons can close it.
        setCancelable(false);
        ((RippleTextView) findViewById(R.id.btn_confirm)).setMask(2131231087);
        ((RippleTextView) findViewById(R.id.tv_close)).setMask(2131231087);
    }

    public void setWindowLayout() {
        Window window = getWindow();
        // If there is no window, the layout setup is skipped and the dialog keeps its default
        // window settings.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is full width, as tall as its content and centered; the transparent
        // background lets the layout's own shape show instead of the default dialog frame.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

    }

    /**
     * Runs once: a later call finds mActivity cleared and returns. The teardown pauses, releases
     * and destroys the ad, in that order.
     */
    @Override
    public void dismiss() {
        if (mActivity == null) {
            return;
        }
        super.dismiss();
        // Unbind clears mAdContainer and mLine and throws if called twice, which the mActivity
        // guard above prevents.
        mUnbinder.unbind();
        mAd.pause();
        mAd.release();
        mAd.destroy();
        mActivity = null;
        mListener = null;
    }

    /**
     * Confirm reaches the listener before dismiss runs, because dismiss sets mListener to null.
     */
    @OnClick({R.id.btn_cancel, R.id.tv_close, R.id.btn_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                // falls through: confirming also closes the dialog
            case R.id.btn_cancel:
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdDisplay() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    /**
     * Returns a new array of fixed margin values to the ad loader on every call.
     */
    @Override
    public int[] getAdMargins() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * Hides the divider again when the ad is closed, with the same null guard as showAdLine.
     */
    @Override
    public void onAdClose() {
        if (mLine != null) {
            mLine.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLine, View.GONE);
        }
    }

    /**
     * The caller implements this to react to the confirm button; it runs once per confirm tap,
     * before the dialog closes.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
