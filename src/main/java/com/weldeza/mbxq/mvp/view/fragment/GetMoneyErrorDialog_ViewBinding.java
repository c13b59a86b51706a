/*
 * Connects GetMoneyErrorDialog's annotated fields and click handler to its layout. The constructor
 * looks up the ad container, the divider and three buttons, and unbind undoes each step. The
 * dialog calls unbind from dismiss, after which its mAdContainer and mLine are null.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;

public class GetMoneyErrorDialog_ViewBinding implements Unbinder {

  public GetMoneyErrorDialog mTarget;

  public View mCancelView;
  public View mCloseView;
  public View mConfirmView;

  @UiThread
  public GetMoneyErrorDialog_ViewBinding(GetMoneyErrorDialog target, View view) {
    this.mTarget = target;

    // The required lookups throw with the quoted description if a view is missing from the layout,
    // so a layout change that drops one of these ids fails here rather than later.
    target.mAdContainer = Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mLine = Utils.findRequiredView(view, R.id.line, "field 'mLine'");
    View cancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onViewClick'");

    this.mCancelView = cancelView;
    // Each of the three buttons gets a debounced listener that forwards to onViewClick, which
    // tells the buttons apart by view id.
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    View closeView = Utils.findRequiredView(view, R.id.tv_close, "method 'onViewClick'");

    this.mCloseView = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    View confirmView = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onViewClick'");

    this.mConfirmView = confirmView;
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GetMoneyErrorDialog target = this.mTarget;
    // A second unbind throws instead of being ignored, so callers must make sure it runs only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    mTarget = null;

    target.mAdContainer = null;
    target.mLine = null;

    // Removing the listeners stops clicks on a dismissed dialog from reaching the target.
    this.mCancelView.setOnClickListener(null);
    this.mCancelView = null;
    this.mCloseView.setOnClickListener(null);
    this.mCloseView = null;
    this.mConfirmView.setOnClickListener(null);
    this.mConfirmView = null;
  }
}
