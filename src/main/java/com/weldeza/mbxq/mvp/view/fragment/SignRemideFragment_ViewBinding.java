/*
 * Connects SignRemideFragment to its inflated layout. It stores the status bar view in the
 * fragment and wires the close and open views to onIvCloseClicked and onTvOpenClicked through
 * ButterKnife's debouncing listener. unbind reverses all of this and may run only once, because
 * target is already null on a second call.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class SignRemideFragment_ViewBinding implements Unbinder {
  public SignRemideFragment target;

  public View closeView;

  public View openView;

  @UiThread
  public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the member in that
    // error.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onTvOpenClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOpenClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRemideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    // closeView and openView are held only so their listeners can be removed here.
    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
