/*
 * A static explanation page. The layout supplies the content, initView sets the title from a
 * string resource and the status bar is given dark text. The back button returns through the base
 * fragment's handleBack. No presenters are registered, and the lazy-load and after-views hooks do
 * nothing.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.weldeza.mbxq.R;

import java.util.List;

public class GetMoneyExplanationFragment extends BaseMvpFragment {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public static GetMoneyExplanationFragment newInstance() {
        GetMoneyExplanationFragment fragment = new GetMoneyExplanationFragment();

        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The base setup runs first, and then the status bar font is switched to dark for this
        // page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return 2131493037;
    }

    @Override
    public void afterViews(View view) {

    }

    @Override
    public void initView(View view) {
        mTvTitle.setText(2131689959);
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @OnClick(R.id.btn_back)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the back button is bound to this handler; any other id falls through to the empty
        // default.
        switch (view.getId()) {
            case R.id.btn_back:
                handleBack();
                break;
            default:
                break;
        }
    }

}
