/*
 * ButterKnife binding for AccountWithdrawFragment. The constructor assigns the RecyclerView field
 * and hooks four clickable views to the fragment's onViewClicked, which switches on the clicked
 * id. Each view is kept in a field so that unbind can remove its listener. Each listener is a
 * DebouncingOnClickListener, which ignores clicks that arrive in quick succession. unbind throws
 * if called twice; otherwise it clears the fragment field, then detaches and drops each view.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class AccountWithdrawFragment_ViewBinding implements Unbinder {
  public AccountWithdrawFragment target;

  public View backView;

  public View withdrawalView;

  public View explainView;

  public View submitView;

  @UiThread
  public AccountWithdrawFragment_ViewBinding(final AccountWithdrawFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each view is copied into its own field before its
    // listener is set.
    View view;
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    // findRequiredView throws if the id is missing, and the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'onViewClicked'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    submitView = view;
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
    AccountWithdrawFragment target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;

    // The anonymous listeners hold the fragment, so removing them drops those references along
    // with the views.
    backView.setOnClickListener(null);
    backView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
