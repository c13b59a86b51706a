/*
 * Connects SingInRedBagFragment to its layout. It finds ivOpen, mFlAdContainer, tvTimer and
 * ivClose, checks each one's type, and stores them in the fragment. Clicks on ivOpen and ivClose
 * both go to the single onViewClicked, which receives the clicked view so the fragment can switch
 * on its id. unbind clears the four fields and both listeners, and it throws if it is called a
 * second time.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class SingInRedBagFragment_ViewBinding implements Unbinder {
  public SingInRedBagFragment target;

  public View openView;

  public View closeView;

  @UiThread
  public SingInRedBagFragment_ViewBinding(final SingInRedBagFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing id error points at both;
    // castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivOpen, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.ivOpen, "field 'ivOpen'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only and get no click listener.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingInRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    // openView and closeView exist only so their listeners can be cleared here.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
