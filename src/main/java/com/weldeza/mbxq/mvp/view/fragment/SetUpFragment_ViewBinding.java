/*
 * Connects the rl_item9 row of a SetUpFragment to its sendMail method through a debouncing click
 * listener, in the ButterKnife binding style. The row is looked up as a required view, so the
 * layout must contain that id. The view is kept in a field so that unbind, which can run only
 * once, can remove the listener.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class SetUpFragment_ViewBinding implements Unbinder {
  public SetUpFragment target;

  public View viewSendMail;

  @UiThread
  public SetUpFragment_ViewBinding(final SetUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_item9, "method 'sendMail'");
    viewSendMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSendMail.setOnClickListener(null);
    viewSendMail = null;
  }
}
