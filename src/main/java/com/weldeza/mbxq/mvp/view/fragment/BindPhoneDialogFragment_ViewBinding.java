/*
 * Looks up the dialog's four views by id when constructed and writes them into the target's
 * fields; unbind clears those fields and the target reference, and can succeed only once.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

/**
 * Binds the four views of BindPhoneDialogFragment; the clicks are set in its initListener.
 */
public class BindPhoneDialogFragment_ViewBinding implements Unbinder {

  public BindPhoneDialogFragment mTarget;

  @UiThread
  public BindPhoneDialogFragment_ViewBinding(BindPhoneDialogFragment target, View view) {
    this.mTarget = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so a layout change shows up here.
    target.llTv = Utils.findRequiredViewAsType(view, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BindPhoneDialogFragment target = this.mTarget;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    mTarget = null;

    // Clearing the fields lets the dialog's views be released while the fragment object lives on.
    target.llTv = null;
    target.tvTitle = null;
    target.tvCancel = null;
    target.tvPositive = null;
  }
}
