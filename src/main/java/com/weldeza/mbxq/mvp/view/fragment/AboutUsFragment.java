/*
 * About page showing the app's version name, a title and a back icon. ButterKnife binds the view
 * fields in onCreateView once the base class has built the view, and onDestroyView releases them
 * again. initViews fills the version text from PackageManager and makes the fragment the back
 * icon's click listener, so onClick routes back presses to handleBack. The IAboutUsPresenter is
 * built from the fragment's context in addPresenters.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.IAboutUsView;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.presenter.IAboutUsPresenter;

import java.util.List;

public class AboutUsFragment extends BaseMvpFragment implements IAboutUsView,
        View.OnClickListener {

    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    public IAboutUsPresenter presenter;

    public Unbinder unbinder2;


    /**
     * The arguments Bundle is empty, and no key is read from it here.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Adds dark status-bar text through ImmersionBar on top of the base setup done by super.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenterList) {
        presenter = new IAboutUsPresenter(getContext());
        presenterList.add(presenter);
    }

    @Override
    public void initViews(View view) {
        // The version text comes from the installed package, through getVersionName and
        // getPackageInfo.
        textView2.setText(getVersionName(getActivity()));

        // 页面标题
        tvTitle.setText("关于我们");

        // The fragment itself is the listener, and onClick filters on the iv_back id.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void initData() {

    }

    public PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // Looks up this app's own package. Any exception is printed, and null is returned in
            // its place.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the back icon is handled; any other id is ignored once the click has been reported
        // to VdsAgent.
        if (view.getId() == R.id.iv_back) {
            handleBack();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding runs on the view returned by super.onCreateView, so the @BindView fields are set
        // only from this point on.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound. unbind nulls the four view fields
        // before super tears the view down.
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        super.onDestroyView();
    }
}
