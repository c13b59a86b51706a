/*
 * Binds GetMoneyExplanationFragment's title field and sends its back button to onClick. Unbind
 * clears both and may run only once.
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

public class GetMoneyExplanationFragment_ViewBinding implements Unbinder {

  public GetMoneyExplanationFragment mTarget;

  public View mBackView;

  @UiThread
  public GetMoneyExplanationFragment_ViewBinding(GetMoneyExplanationFragment target, View view) {
    this.mTarget = target;

    // A missing tv_title view, or one that is not a TextView, throws here when the views are
    // bound.
    target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View backView = Utils.findRequiredView(view, R.id.btn_back, "method 'onClick'");

    this.mBackView = backView;
    // The listener is debounced, so repeated taps on back in quick succession are not all
    // delivered.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GetMoneyExplanationFragment target = this.mTarget;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    mTarget = null;

    target.mTvTitle = null;

    this.mBackView.setOnClickListener(null);
    this.mBackView = null;
  }
}
