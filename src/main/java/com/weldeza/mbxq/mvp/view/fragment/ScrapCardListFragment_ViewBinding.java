/*
 * Wires a ScrapCardListFragment's views and click handlers from an inflated root, in the
 * ButterKnife binding style. The constructor looks up each required view by id and stores it on
 * the fragment. For three views it also installs debouncing click listeners that forward to the
 * fragment's handler methods, and keeps those views in its own fields so unbind can detach the
 * listeners later. unbind must follow construction and can run only once: it nulls the fragment's
 * view fields, clears the listeners and drops its own references.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class ScrapCardListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a second call.
   */
  public ScrapCardListFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment also holds this view as
   * mNewGuideLayout.
   */
  public View viewNewGuideLayout;

  public View viewIvNewGuide;

  /**
   * The back image is not stored on the fragment, so this field is the only reference used to
   * detach its listener.
   */
  public View viewBack;

  /**
   * Each lookup goes through Utils with the id and a quoted text naming the field or method that
   * needs it, so the layout behind source must contain every id listed here.
   */
  @UiThread
  public ScrapCardListFragment_ViewBinding(final ScrapCardListFragment target, View source) {
    this.target = target;

    View view;
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCardNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_num_left, "field 'mTvCardNumLeft'", TextView.class);
    target.mTvCardTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left, "field 'mTvCardTimeLeft'", TextView.class);
    target.mTvCardTimeLeftNoCard = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left_no_card, "field 'mTvCardTimeLeftNoCard'", TextView.class);
    target.mNoCardLayout = Utils.findRequiredView(source, R.id.ll_no_card_layout, "field 'mNoCardLayout'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLoadingLayout'");
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_scrap_card_list, "field 'mRvCardList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // One lookup serves both the field cast and the click listener, so its message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.scrap_card_new_guide_layout, "field 'mNewGuideLayout' and method 'onNewGuideLayoutClick'");
    target.mNewGuideLayout = Utils.castView(view, R.id.scrap_card_new_guide_layout, "field 'mNewGuideLayout'", RelativeLayout.class);
    viewNewGuideLayout = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scrap_card_iv_new_guide, "field 'mIvNewGuide' and method 'onNewGuideItemClick'");
    target.mIvNewGuide = Utils.castView(view, R.id.scrap_card_iv_new_guide, "field 'mIvNewGuide'", ImageView.class);
    viewIvNewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideItemClick();
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.ivFlyCoin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.ivMyCoin, "field 'ivMyCoin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scrap_card_back_img, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardListFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mTvCardNumLeft = null;
    target.mTvCardTimeLeft = null;
    target.mTvCardTimeLeftNoCard = null;
    target.mNoCardLayout = null;
    target.mLoadingLayout = null;
    target.mRvCardList = null;
    target.mScrollView = null;
    target.mNewGuideLayout = null;
    target.mIvNewGuide = null;
    target.ivGuide = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;

    // The anonymous listeners capture the final target parameter, so clearing them stops these
    // views from referencing the fragment.
    viewNewGuideLayout.setOnClickListener(null);
    viewNewGuideLayout = null;
    viewIvNewGuide.setOnClickListener(null);
    viewIvNewGuide = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
