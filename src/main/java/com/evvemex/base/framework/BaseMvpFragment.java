/*
 * Adds presenters, back-stack navigation and request feedback to BaseFragment. Presenters are
 * created and attached in onCreateView before the parent's hooks run, and torn down in
 * onDestroyView before the binding is released. When the host is a BaseMvpActivity, the navigation
 * methods set its currentFragment to the fragment that will end up on top before popping the back
 * stack. Request errors become toasts, and showToast moves to the UI thread when called from
 * another thread.
 */
package com.evvemex.base.framework;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.components.BaseMvpActivity;
import com.evvemex.base.R;
import com.makeramen.statistics.ToastHelper;
import com.makeramen.statistics.IBaseView;
import com.makeramen.statistics.PriorityRunnable;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP Fragment基类
 */
public abstract class BaseMvpFragment extends BaseFragment implements IBaseView {

    public List<BasePresenter> presenters;

    /**
     * 清空回退栈
     */
    public void popAllFragments() {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null){
            try {
                FragmentActivity activity = getActivity();
                if(activity instanceof BaseMvpActivity){
                    BaseMvpActivity baseMvpActivity = ((BaseMvpActivity)activity);
                    List<Fragment> fragments = fragmentManager.getFragments();
                    // After every entry is popped only the first added fragment remains, so index
                    // 0 becomes the activity's current fragment. Any exception here, such as a
                    // failed cast, is swallowed so that popping still happens.
                    if(fragments.size() >= 1){
                        baseMvpActivity.currentFragment = (BaseMvpFragment)fragments.get(0);
                    }
                }
            }catch (Exception e){

            }
            while (fragmentManager.getBackStackEntryCount() != 0){
                // popBackStackImmediate removes one entry synchronously, so the count drops on
                // each pass and the loop stops at zero.
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    public abstract void addPresenters(List<BasePresenter> presenters);

    /*****
     * 处理返回键
     */
    public void handleBack(){
        // Pops one fragment, or, when the back stack is empty, finishes the host activity unless
        // it is already finishing.
        if(getBackStackCount() > 0){
            popBackStackFragment();
        }else{
            Activity activity = getActivity();
            if(activity != null && !activity.isFinishing()){
                activity.finish();
            }
        }
    }

    /***
     * 获取回退栈的记录数目
     * @return
     */
    public int getBackStackCount() {
        try {
            // Any exception, such as having no fragment manager, yields 0, which makes handleBack
            // finish the activity.
            return getFragmentManager().getBackStackEntryCount();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /***
     * 出栈Framgent
     */
    public void popBackStackFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null){
            return;
        }
        try {
            FragmentActivity activity = getActivity();
            if(activity instanceof BaseMvpActivity){
                BaseMvpActivity baseMvpActivity = ((BaseMvpActivity)activity);
                List<Fragment> fragments = fragmentManager.getFragments();
                int fragmentSize = fragments.size();
                if(fragmentSize >= 2){
                    // With fragments [A, B, C], C is popped, so B at size minus 2 becomes current.
                    // With fewer than two fragments the field is left unchanged.
                    baseMvpActivity.currentFragment = (BaseMvpFragment) fragments.get(fragmentSize - 2);
                }
            }
        }catch (Exception e){

        }
        fragmentManager.popBackStackImmediate();
    }

    @Subscribe
    public void onEventMainThread(String msg) {

    }

    @Override
    public void showToast(final String message) {
        // On the main looper the toast is shown directly; from any other thread it is posted
        // through ThreadPool.runUITask.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.show(message);
        } else {
            ThreadPool.runUITask(new PriorityRunnable(1) {
                @Override
                public void run() {
                    ToastHelper.show(message);
                }
            });
        }
    }

    public final void initPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        addPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    public final void destroyPresenters() {
        if (presenters != null) {
            // Always takes index 0, disposes its subscriptions, detaches the view and then removes
            // it, leaving the list empty for the next initPresenters.
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.disposeAll();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }

    @Override
    public void onRequestFinished() {

    }

    public void onRetry() {

    }

    /**
     * 请求出错：无网络时提示检查网络，否则提示接口错误
     */
    @Override
    public void onRequestError() {
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null != manager) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // A null network, or one that is not available, counts as offline and gets the fixed
            // no-network message. If the connectivity service is null, this check is skipped and
            // the generic API error string is shown.
            if (null == activeNetwork || !activeNetwork.isAvailable()) {
                showToast("当前无网络连接，请检查网络设置");
                return;
            }
        }
        showToast(getString(R.string.toast_api_error));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before super so that presenters are attached when initViews and initData, which may
        // start requests, run.
        initPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        destroyPresenters();
        super.onDestroyView();
    }
}
