/*
 * Base for screen fragments that handles the immersive status bar, ButterKnife binding, event bus
 * registration and lazy loading. onCreateView inflates the layout, binds views, registers on
 * EventHub, runs the view, data and listener hooks, then sizes the optional status bar
 * placeholder; onDestroyView undoes the registration and the binding. Visibility arrives from
 * onResume when the user-visible hint is true, and from setUserVisibleHint(true). Both go through
 * requestLazyLoad, which calls onVisible every time but onLazyLoad at most once per 200 ms.
 */
package com.evvemex.base.framework;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.R;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.makeramen.statistics.FragmentMessage;
import com.makeramen.statistics.EventMessage;
import com.makeramen.statistics.EventReceiver;
import com.makeramen.statistics.PreferenceStore;
import com.makeramen.statistics.ActivityTracker;
import com.makeramen.statistics.EventHub;

import org.greenrobot.eventbus.Subscribe;

/**
 * framework fragment基类
 */
public abstract class BaseFragment extends SimpleImmersionFragment implements EventReceiver {

    public Unbinder unbinder;

    // 首次可见标志的缓存
    public Boolean firstVisible;

    // 状态栏占位View
    public View statusBarView;

    /***
     * 上次执行懒加载的时间，用于防抖
     */
    public long lastLoadTime = 0L;

    /***
     * 懒加载数据，子类按需复写
     */
    public void onLazyLoad() {

    }

    /***
     * 请求加载数据的代码触发点，控制是否立即调用onLazyLoad加载数据
     */
    public final void requestLazyLoad() {
        // setUserVisibleHint can arrive before onCreateView. With no view, neither onVisible nor
        // onLazyLoad runs, and a later onResume tries again.
        if (getView() == null) {
            // 视图未初始化，不进行数据填充
            return;
        }
        onVisible();
        long curMillis = System.currentTimeMillis();
        // lastLoadTime starts at 0, so the first call always loads. If setUserVisibleHint(true)
        // loads at 1000 ms and onResume follows at 1100 ms, the 100 ms gap is below 200 and the
        // second load is skipped, though onVisible still ran.
        if((curMillis - lastLoadTime) < MIN_LAZY_LOAD_INTERVAL){
            return;
        }
        lastLoadTime = curMillis;
        onLazyLoad();
    }

    /***
     * 设置当前占位布局高度
     */
    public final void applyStatusBarView() {
        // statusBarView is only non-null when the layout contains a view with id status_bar_view;
        // otherwise nothing happens.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplied after a configuration change such as rotation, because the placeholder must
        // match the status bar again.
        applyStatusBarView();
    }

    /**
     * 在类名里加入标志，确保只显示一次
     */
    public final void markFirstVisible() {
        PreferenceStore.getInstance().putBoolean(getSimpleClassName(), false);
    }

    /**
     * 以类为单位执行一次
     *
     * @return 是否第一次显示
     */
    public boolean checkFirstVisible() {
        if (firstVisible == null) {
            // The result is cached in firstVisible. On the first call for the class it returns
            // true and stores false; later calls on the same instance still return true, while a
            // new instance reads false.
            firstVisible = PreferenceStore.getInstance().getBoolean(getSimpleClassName(), true);
            if (firstVisible) {
                markFirstVisible();
            }
        }
        return firstVisible;
    }

    /**
     * 获取类名
     *
     * @return
     */
    public final String getSimpleClassName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }

    // Subclasses write either these hooks or the ones below them; the defaults run the others.
    public void initViews(View view) {
        // The default runs initView and then afterViews, so a subclass overrides either this hook
        // or the finer ones.
        initView(view);
        afterViews(view);
    }

    public void initData() {
        loadData();
    }

    public void initListeners(View view) {
        initListener(view);
    }

    public void initView(View view) {
    }

    public void afterViews(View view) {
    }

    public void loadData() {
    }

    public void initListener(View view) {
    }

    public void onFirstShow() {
    }

    /** Runs each time the fragment becomes visible. */
    public void onVisible() {
    }

    public String pageName;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * 显示信息
     *
     * @param message
     */
    public void showMessage(String message) {
        new FragmentMessage(this, message);
    }

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // 获取设置的占位布局
        statusBarView = view.findViewById(R.id.status_bar_view);
        // 未注册事件总线时进行注册
        if (!EventHub.getDefault().isRegistered(this)) {
            // Checked first so that a view recreated for the same fragment instance is not
            // registered twice.
            EventHub.getDefault().register(this);
        }
        initViews(view);
        // The data hook runs before the listeners here, unlike BaseDialogFragment, which wires
        // listeners before initData.
        initData();
        initListeners(view);
        // Runs after the subclass hooks, using the placeholder found just after binding.
        applyStatusBarView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // 已注册事件总线时取消注册
        if (EventHub.getDefault().isRegistered(this)) {
            // Unregistered together with the view, so onEvent only receives events while a view
            // exists.
            EventHub.getDefault().unregister(this);
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    @Subscribe
    public void onEvent(EventMessage message) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a fragment whose hint is true loads on resume; one whose hint is false waits for
        // setUserVisibleHint(true).
        if (getUserVisibleHint()) {
            requestLazyLoad();
        }
        ActivityTracker.getInstance().notifyResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestLazyLoad();
        }
    }

    /*****
     * 两次懒加载之间的最小时间间隔（毫秒）
     */
    private static final long MIN_LAZY_LOAD_INTERVAL = 200;
}
