package com.makeramen.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.Bas;

/**
 * Presenter for the gift ad dialog. It shows the gift view, and on close it plays a one-shot
 * Lottie animation.
 */
public class GiftDialogAdPresenter extends AdPresenterBase
{
  public View giftView;
  public LottieAnimationView lottieView;
  public FrameLayout fallbackContainer;
  public View resultBadge;
  public FrameLayout mainContainer;
  public boolean rewarded;
  public TextView countdownText;
  public ScaleAnimation pulseAnimation;
  
  public GiftDialogAdPresenter(GiftDialogAdBean paramGiftDialogAdBean, AdDialog paramAdDialog)
  {
    super(paramGiftDialogAdBean, paramAdDialog);
  }
  
  public final void hideLottie()
  {
    if (this.lottieView != null)
    {
      // 8 is View.GONE. Cancelling also stops an animation left running from onClose.
      this.lottieView.setVisibility(8);
      this.lottieView.cancelAnimation();
    }
  }
  
  @Override
  public int[] getDimensions()
  {
    return new int[] { 85, 0, 70, 0, 40 };
  }
  
  @Override
  public String getPlacementId()
  {
    return "inapp3";
  }
  
  @Override
  public int getLayoutId()
  {
    return 2131492944;
  }
  
  @Override
  public int getExpandedLayoutId()
  {
    return 2131492948;
  }
  
  @Override
  public int getDialogHeight()
  {
    return ScreenUtils.getScreenHeight() - 114;
  }
  
  @Override
  public void bindViews(ViewGroup paramViewGroup)
  {
    super.bindViews(paramViewGroup);
    this.giftView = paramViewGroup.findViewById(2131297558);
    this.lottieView = ((LottieAnimationView)paramViewGroup.findViewById(2131297446));
    this.fallbackContainer = ((FrameLayout)paramViewGroup.findViewById(2131296302));
    this.resultBadge = paramViewGroup.findViewById(2131297411);
    this.mainContainer = ((FrameLayout)paramViewGroup.findViewById(2131297582));
    this.countdownText = ((TextView)paramViewGroup.findViewById(2131296304));
  }
  
  @Override
  public boolean isLottieVisible()
  {
    // 0 is View.VISIBLE. A view that was never bound counts as not visible.
    return (this.lottieView != null) && (this.lottieView.getVisibility() == 0);
  }
  
  @Override
  public void updateCountdown(int paramInt)
  {
    this.countdownText.setText(paramInt + "s");
  }
  
  @Override
  public void updateState(Object paramObject)
  {
    super.updateState(paramObject);
    // A rewarded state shows the badge and attaches the dialog to mainContainer, otherwise to
    // fallbackContainer. Each visibility change is mirrored to the GrowingIO VdsAgent.
    this.rewarded = isRewarded(paramObject);
    if (this.rewarded)
    {
      this.resultBadge.setVisibility(0);
      VdsAgent.onSetViewVisibility(this.resultBadge, 0);
      this.dialog.setContainer(this.mainContainer);
    }
    else
    {
      this.resultBadge.setVisibility(8);
      VdsAgent.onSetViewVisibility(this.resultBadge, 8);
      this.dialog.setContainer(this.fallbackContainer);
    }
  }
  
  @Override
  public void startPulse(View paramView)
  {
    if (paramView == null) {
      return;
    }
    // No pulse once rewarded.
    if (this.rewarded) {
      return;
    }
    // Scales from 80% to 102% around the view centre (1 is RELATIVE_TO_SELF), reversing (mode 2)
    // endlessly (-1) every 300 ms.
    this.pulseAnimation = new ScaleAnimation(0.8F, 1.02F, 0.8F, 1.02F, 1, 0.5F, 1, 0.5F);
    this.pulseAnimation.setRepeatMode(2);
    this.pulseAnimation.setRepeatCount(-1);
    this.pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.pulseAnimation.setDuration(300L);
    paramView.setAnimation(this.pulseAnimation);
    this.pulseAnimation.start();
  }
  
  @Override
  public void onShow(Object paramObject, Bas paramBas)
  {
    super.onShow(paramObject, paramBas);
    this.giftView.setVisibility(0);
    VdsAgent.onSetViewVisibility(this.giftView, 0);
    hideLottie();
  }
  
  @Override
  public void onReset()
  {
    super.onReset();
    // Null until startPulse has run once.
    if (this.pulseAnimation != null) {
      this.pulseAnimation.cancel();
    }
    this.giftView.setVisibility(8);
    VdsAgent.onSetViewVisibility(this.giftView, 8);
    hideLottie();
  }
  
  @Override
  public void onClose()
  {
    super.onClose();
    if (!isClosed())
    {
      // With a pending view the dialog is dismissed at once and the animation is not played.
      if (this.pendingView != null)
      {
        this.dialog.dismiss();
        return;
      }
      // Dismiss after a short delay if the dialog is still showing with the animation visible
      UiHandler.postDelayed(new Runnable()
      {
        public void run()
        {
          // Rechecked when the delay ends, because the dialog may have closed or the animation may
          // have been hidden during the 200 ms.
          if ((GiftDialogAdPresenter.this.isClosed()) || (GiftDialogAdPresenter.this.dialog == null) || (!GiftDialogAdPresenter.this.dialog.isShowing()) || (!GiftDialogAdPresenter.this.isLottieVisible())) {
            return;
          }
          GiftDialogAdPresenter.this.dialog.dismiss();
        }
      }
        , 200L, 1);
    }
    playLottieAnimation();
  }
  
  public final void playLottieAnimation()
  {
    // lottieView must already be bound by bindViews, since it is not null-checked here.
    this.lottieView.setVisibility(0);
    this.lottieView.bringToFront();
    this.lottieView.setImageAssetsFolder("turntable_gift_dialog_lottie");
    this.lottieView.setAnimation("turntable_gift_dialog.json");
    this.lottieView.loop(false);
    this.lottieView.playAnimation();
  }
  
  @Override
  public void hideCountdown()
  {
    this.countdownText.setVisibility(8);
    VdsAgent.onSetViewVisibility(this.countdownText, 8);
  }
  
  @Override
  public void showCountdown()
  {
    this.countdownText.setVisibility(0);
    VdsAgent.onSetViewVisibility(this.countdownText, 0);
    // Shows the base class countdownSeconds value.
    this.countdownText.setText(this.countdownSeconds + "s");
  }
}
