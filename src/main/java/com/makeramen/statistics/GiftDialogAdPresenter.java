/*
 * Drives a gift-style ad dialog on top of AdPresenterBase, calling each base hook before its own
 * work. bindViews must run first, since updateState, onShow, onReset and the countdown methods use
 * the bound views without null checks. updateState sets the rewarded flag, which chooses the badge
 * visibility and the dialog's container and makes startPulse do nothing. onClose plays a one-shot
 * Lottie animation unless a pending view forces an immediate dismiss, and onShow and onReset hide
 * that animation again.
 */
package com.makeramen.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.Bas;

public class GiftDialogAdPresenter extends AdPresenterBase
{
  public View giftView;
  public LottieAnimationView lottieView;
  public FrameLayout fallbackContainer;
  public View resultBadge;
  public FrameLayout mainContainer;
  /**
   * Set by updateState from the base's isRewarded and read by startPulse.
   */
  public boolean rewarded;
  public TextView countdownText;
  public ScaleAnimation pulseAnimation;
  
  public GiftDialogAdPresenter(GiftDialogAdBean bean, AdDialog dialog)
  {
    super(bean, dialog);
  }
  
  public final void hideLottie()
  {
    if (this.lottieView != null)
    {
      // Cancelling also stops an animation left running from onClose.
      this.lottieView.setVisibility(View.GONE);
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
    // A fixed 114 is subtracted from the screen height, e.g. 1920 becomes 1806.
    return ScreenUtils.getScreenHeight() - 114;
  }
  
  @Override
  public void bindViews(ViewGroup root)
  {
    // Base views are bound first; any ID missing from root leaves its field null.
    super.bindViews(root);
    this.giftView = root.findViewById(2131297558);
    this.lottieView = root.findViewById(2131297446);
    this.fallbackContainer = root.findViewById(2131296302);
    this.resultBadge = root.findViewById(2131297411);
    this.mainContainer = root.findViewById(2131297582);
    this.countdownText = root.findViewById(2131296304);
  }
  
  @Override
  public boolean isLottieVisible()
  {
    // A view that was never bound counts as not visible.
    return (this.lottieView != null) && (this.lottieView.getVisibility() == View.VISIBLE);
  }
  
  @Override
  public void updateCountdown(int seconds)
  {
    // Appends a unit suffix, e.g. 15 shows as "15s".
    this.countdownText.setText(seconds + "s");
  }
  
  @Override
  public void updateState(Object state)
  {
    super.updateState(state);
    this.rewarded = isRewarded(state);
    if (this.rewarded)
    {
      this.resultBadge.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(this.resultBadge, View.VISIBLE);
      this.dialog.setContainer(this.mainContainer);
    }
    else
    {
      this.resultBadge.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(this.resultBadge, View.GONE);
      this.dialog.setContainer(this.fallbackContainer);
    }
  }
  
  @Override
  public void startPulse(View view)
  {
    if (view == null) {
      return;
    }
    // A rewarded state starts no pulse; a pulse started earlier keeps running until onReset
    // cancels it.
    if (this.rewarded) {
      return;
    }
    // Scales from 80% to 102% around the view centre, reversing endlessly every 300 ms.
    this.pulseAnimation = new ScaleAnimation(0.8F, 1.02F, 0.8F, 1.02F,
        Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.pulseAnimation.setRepeatMode(Animation.REVERSE);
    this.pulseAnimation.setRepeatCount(Animation.INFINITE);
    this.pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    this.pulseAnimation.setDuration(300L);
    view.setAnimation(this.pulseAnimation);
    this.pulseAnimation.start();
  }
  
  @Override
  public void onShow(Object state, Bas ad)
  {
    super.onShow(state, ad);
    this.giftView.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(this.giftView, View.VISIBLE);
    hideLottie();
  }
  
  @Override
  public void onReset()
  {
    super.onReset();
    // Null until startPulse has run at least once.
    if (this.pulseAnimation != null) {
      this.pulseAnimation.cancel();
    }
    this.giftView.setVisibility(View.GONE);
    VdsAgent.onSetViewVisibility(this.giftView, View.GONE);
    hideLottie();
  }
  
  @Override
  public void onClose()
  {
    super.onClose();
    if (!isClosed())
    {
      // With a pending view the dialog closes at once and no animation plays.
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
          // Checked again when the runnable fires, since the dialog may have closed or the
          // animation may have been hidden in the meantime.
          if (isClosed() || dialog == null || !dialog.isShowing() || !isLottieVisible()) {
            return;
          }
          dialog.dismiss();
        }
      }
        , 200L, 1);
    }
    // Runs right after posting, so the check fires 200 ms into the animation; it also plays when
    // isClosed() already returned true.
    playLottieAnimation();
  }
  
  public final void playLottieAnimation()
  {
    // Made visible and raised above sibling views before the JSON animation and its image folder
    // are loaded from assets; it plays once without looping.
    this.lottieView.setVisibility(View.VISIBLE);
    this.lottieView.bringToFront();
    this.lottieView.setImageAssetsFolder("turntable_gift_dialog_lottie");
    this.lottieView.setAnimation("turntable_gift_dialog.json");
    this.lottieView.loop(false);
    this.lottieView.playAnimation();
  }
  
  @Override
  public void hideCountdown()
  {
    this.countdownText.setVisibility(View.GONE);
    VdsAgent.onSetViewVisibility(this.countdownText, View.GONE);
  }
  
  @Override
  public void showCountdown()
  {
    this.countdownText.setVisibility(View.VISIBLE);
    VdsAgent.onSetViewVisibility(this.countdownText, View.VISIBLE);
    // Reads the base's countdownSeconds, so the text is current even if updateCountdown was not
    // called while hidden.
    this.countdownText.setText(this.countdownSeconds + "s");
  }
}
