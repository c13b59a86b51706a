/*
 * Full-screen, non-cancelable dialog that shows one of two screens, chosen by the "type_key"
 * argument. Type 4 is an exit screen with a banner ad and a close icon; every other type is a red
 * bag screen with an open button and a skip link. getLayoutId reads the type into dialogType, and
 * initViews branches on that same field, so getLayoutId has to run first for the layout and the
 * wiring to match. Each click either posts a RetailDialogEvent on the AppEventBus or starts
 * ExitAppAdActivity, and then dismisses the dialog.
 */
package com.weldeza.mbxq.mvp.view.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ksad.lottie.LottieAnimationView;
import com.makeramen.statistics.AppEventBus;
import com.makeramen.statistics.BannerAdPresenter;
import com.makeramen.statistics.IBannerAdView;
import com.makeramen.statistics.RetailDialogEvent;
import com.makeramen.statistics.ScreenUtil;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.activity.ExitAppAdActivity;

import java.util.List;

public class RetailUserDialog extends BaseMvpDialogFragment implements IBannerAdView {
    public TextView tipView;

    public Button openButton;

    /**
     * Stays 0 when no arguments are set, which selects the red bag layout with the closed image.
     */
    public int dialogType = 0;

    public TextView secondaryText;

    /**
     * Created in addPresenters; the type 4 branch of initViews calls loadAd on it, so it must
     * already be assigned by then.
     */
    public BannerAdPresenter adPresenter;

    /**
     * Assigned only in the type 4 branch of initViews; before that, and for every other type,
     * getAdContainerView returns null.
     */
    public ViewGroup adContainer;


    @Override
    public int getLayoutId() {
        // Without arguments, dialogType keeps its current value, which is 0 on a fresh instance.
        if (getArguments() != null) {
            dialogType = getArguments().getInt("type_key", 0);
        }

        // type 4 shows the exit ad layout, every other type the red bag layout
        return dialogType != 4 ? R.layout.dialog_redbag
                : R.layout.dialog_exit_ad;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        adPresenter = new BannerAdPresenter(getActivity(), 120, 131072L, "cashresultad"
                , null, null, "pageBottom", "getCash");
        presenterList.add(adPresenter);
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    @Override
    public int[] getAdLayoutParams() {
        return new int[0];
    }

    @Override
    public void onAdLoaded(boolean isSuccess, boolean needToRefresh) {

    }

    @Override
    public int getAdLayoutId() {
        return 0;
    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void initViews(View view) {

        Window window = getDialog().getWindow();
        // Forcing not-fullscreen, removing the decor padding and sizing the window to the screen's
        // width and height make the dialog cover the whole screen while the status bar stays
        // visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth();
        lp.height = ScreenUtil.getScreenHeight();
        window.setAttributes(lp);
        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // click handlers below dismiss it.
        setCancelable(false);

        if (4 == dialogType) {

            view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The event carries close=true and no action. dismissAllowingStateLoss avoids
                    // the exception a plain dismiss throws once the host has saved its state.
                    AppEventBus eventBus = AppEventBus.get();
                    RetailDialogEvent event = new RetailDialogEvent();
                    event.setClose(true);
                    eventBus.post(event);
                    dismissAllowingStateLoss();
                }
            });


            // Passes the screen width in dp and that width minus 16 as the ad sizes. For example,
            // a 360 dp screen gives loadAd(activity, 360, 344).
            final int adWidth = ScreenUtil.getScreenWidthDp();
            adContainer = view.findViewById(R.id.fl_ad_container);
            adPresenter.loadAd(getActivity(), adWidth, adWidth - 16);

        } else {

            openButton = view.findViewById(R.id.bt_open);
            secondaryText = view.findViewById(R.id.tv_skip);
            tipView = view.findViewById(R.id.tv_title);
            LottieAnimationView lottieView = view.findViewById(R.id.lottie_view);

            // Only type 2 shows the title. Other types use INVISIBLE, which keeps the title's
            // space in the layout, and the change is also reported to VdsAgent.
            int visibility = 2 == dialogType ? View.VISIBLE : View.INVISIBLE;
            tipView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tipView, visibility);

            // Type 2 gets the opened-bag image and its pair of labels; any other non-4 type gets
            // the closed-bag image and the other pair.
            if (2 == dialogType) {
                lottieView.setImageDrawable(getResources().getDrawable(R.mipmap.img_redbag_opened));
                openButton.setText("领取188金币奖励");
                secondaryText.setText("残忍离开");
            } else {


                lottieView.setImageDrawable(getResources().getDrawable(R.mipmap.img_redbag_close));
                openButton.setText("打开红包");
                secondaryText.setText("下次再来");
            }


            view.findViewById(R.id.bt_open).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    int action;
                    // Maps the type to the event action: type 2 gives action 1, and any other type
                    // that reaches here (for example 0) gives action 2.
                    if (2 == dialogType) {
                        action = 1;
                    } else {
                        action = 2;
                    }

                    AppEventBus eventBus = AppEventBus.get();
                    RetailDialogEvent event = new RetailDialogEvent();
                    event.setAction(action);
                    eventBus.post(event);
                    dismissAllowingStateLoss();
                }
            });
            view.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The skip link posts no event; it starts ExitAppAdActivity and closes the
                    // dialog.
                    Intent intent = new Intent(getActivity(), ExitAppAdActivity.class);

                    startActivity(intent);
                    dismissAllowingStateLoss();
                }
            });

        }
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void initData() {

    }

}
