/*
 * Wires the three option views of BMISexSelectDialog's layout to its onSureExitClicked handler.
 * Each view is found by id, throwing if missing, then kept in a field and given a debounced click
 * listener that forwards the clicked view. unbind detaches those listeners, drops the references
 * and throws if called twice.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class BMISexSelectDialog_ViewBinding implements Unbinder {
  public BMISexSelectDialog target;

  /**
   * Views are kept only so unbind can remove their click listeners.
   */
  public View maleView;

  public View femaleView;

  public View cancelView;

  @UiThread
  public BMISexSelectDialog_ViewBinding(final BMISexSelectDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if bmi_male is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bmi_male, "method 'onSureExitClicked'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSureExitClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "method 'onSureExitClicked'");
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSureExitClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSureExitClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSureExitClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first; the view fields are assumed non-null, since only the constructor
    // sets them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
