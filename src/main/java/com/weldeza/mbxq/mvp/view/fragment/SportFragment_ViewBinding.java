/*
 * Connects SportFragment's eight views by id, checking each one's type, and unbind sets them back
 * to null. No click listeners are set here, because SportFragment attaches its image clicks itself
 * in initViews. A second unbind throws since target has already been cleared.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class SportFragment_ViewBinding implements Unbinder {
  public SportFragment target;

  @UiThread
  public SportFragment_ViewBinding(SportFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or the view is
    // not of the expected class.
    target.mSetUp = Utils.findRequiredViewAsType(source, R.id.set_up, "field 'mSetUp'", ImageView.class);
    target.mGoFast = Utils.findRequiredViewAsType(source, R.id.go_fast, "field 'mGoFast'", ImageView.class);
    target.mRun = Utils.findRequiredViewAsType(source, R.id.run, "field 'mRun'", ImageView.class);
    target.mTvGoFastKcal = Utils.findRequiredViewAsType(source, R.id.tvGoFastKCal, "field 'mTvGoFastKcal'", TextView.class);
    target.mTvRunKcal = Utils.findRequiredViewAsType(source, R.id.tvRunKCal, "field 'mTvRunKcal'", TextView.class);
    target.mTvKcal = Utils.findRequiredViewAsType(source, R.id.tvKCal, "field 'mTvKcal'", TextView.class);
    target.mTvAllKcal = Utils.findRequiredViewAsType(source, R.id.tvAllKCal, "field 'mTvAllKcal'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'mTvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFragment target = this.target;
    // Clearing target first makes any later unbind fail at once instead of reaching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetUp = null;
    target.mGoFast = null;
    target.mRun = null;
    target.mTvGoFastKcal = null;
    target.mTvRunKcal = null;
    target.mTvKcal = null;
    target.mTvAllKcal = null;
    target.mTvStep = null;
  }
}
