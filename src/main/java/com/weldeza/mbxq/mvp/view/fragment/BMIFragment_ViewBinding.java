/*
 * Connects BMIFragment's view fields to views in its inflated layout and clears them again. The
 * constructor finds each id under source and assigns it with the stated type, throwing when an id
 * is missing. unbind nulls every field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.widget.BmiTextView;

public class BMIFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  public BMIFragment target;

  @UiThread
  public BMIFragment_ViewBinding(BMIFragment target, View source) {
    this.target = target;

    // The string names the field for the error raised when the view is missing or has the wrong
    // type.
    target.edtTz = Utils.findRequiredViewAsType(source, R.id.edt_tz, "field 'edtTz'", EditText.class);
    target.edtSg = Utils.findRequiredViewAsType(source, R.id.edt_sg, "field 'edtSg'", EditText.class);
    target.bmiSex = Utils.findRequiredViewAsType(source, R.id.bmi_sex, "field 'bmiSex'", TextView.class);
    target.tvBmiTips = Utils.findRequiredViewAsType(source, R.id.tv_bmi_tips, "field 'tvBmiTips'", TextView.class);
    target.tvJsTips = Utils.findRequiredViewAsType(source, R.id.tv_js_tips, "field 'tvJsTips'", TextView.class);
    target.ivNoddle = Utils.findRequiredViewAsType(source, R.id.iv_noddle, "field 'ivNoddle'", ImageView.class);
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", BmiTextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", BmiTextView.class);
    // The view with id rl_record must be a TextView, since the lookup casts to that type.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'tvError'", TextView.class);
    target.tvPp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tvPp'", BmiTextView.class);
    // These three are taken as plain Views with no cast, so any view type fits.
    target.iv_temp_1 = Utils.findRequiredView(source, R.id.iv_temp_1, "field 'iv_temp_1'");
    target.iv_temp_2 = Utils.findRequiredView(source, R.id.iv_temp_2, "field 'iv_temp_2'");
    target.iv_temp_3 = Utils.findRequiredView(source, R.id.iv_temp_3, "field 'iv_temp_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views, so a repeated call hits the null check and throws.
    BMIFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTz = null;
    target.edtSg = null;
    target.bmiSex = null;
    target.tvBmiTips = null;
    target.tvJsTips = null;
    target.ivNoddle = null;
    target.tvPs = null;
    target.tvZc = null;
    target.tvError = null;
    target.tvPp = null;
    target.iv_temp_1 = null;
    target.iv_temp_2 = null;
    target.iv_temp_3 = null;
  }
}
