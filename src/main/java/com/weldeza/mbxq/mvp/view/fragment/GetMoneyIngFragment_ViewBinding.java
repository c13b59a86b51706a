/*
 * Binds GetMoneyIngFragment's three text fields and sends its back button to onBackClick. Unbind
 * clears them and may run only once.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class GetMoneyIngFragment_ViewBinding implements Unbinder {

  public GetMoneyIngFragment mTarget;

  public View mBackView;

  @UiThread
  public GetMoneyIngFragment_ViewBinding(GetMoneyIngFragment target, View view) {
    this.mTarget = target;

    // These lookups are required: a missing id, or a view that is not a TextView, throws here with
    // the quoted field name.
    target.mTvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(view, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvDealTime = Utils.findRequiredViewAsType(view, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);
    View backView = Utils.findRequiredView(view, R.id.btn_back, "method 'onBackClick'");

    this.mBackView = backView;
    // The listener ignores the clicked view and calls onBackClick, and it is debounced against
    // quick repeated taps.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GetMoneyIngFragment target = this.mTarget;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    mTarget = null;

    target.mTvSubmit = null;
    target.mTvSubmitTime = null;
    target.mTvDealTime = null;

    // After unbind the fragment's text fields are null, so nothing should use them until the views
    // are bound again.
    this.mBackView.setOnClickListener(null);
    this.mBackView = null;
  }
}
