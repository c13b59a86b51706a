/*
 * Hosts the app's four main pages in a pager steered by a bottom navigation bar, and turns bus
 * events, launch intents and guide-overlay taps into tab switches. initPresenters creates the
 * presenters, and initViews wires the views, builds the fragments and adapter, records first-visit
 * tracking and maps tab selections to pager pages. onCreate registers date and connectivity
 * receivers and starts the login check, whose result feeds the walk page reload and a config
 * query. The current tab index is the shared state: some handlers move the pager, some the
 * navigation, and some both. A bubble event opens the walk guide; a tap on the bubble either posts
 * a bubble click or moves on to the money guide animation, and the other guide buttons close the
 * overlays or jump to tab 1.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.ActivityView;
import com.makeramen.statistics.AdListener;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.Analytics;
import com.makeramen.statistics.BubbleClickEvent;
import com.makeramen.statistics.DateChangedEvent;
import com.makeramen.statistics.DateFormatter;
import com.makeramen.statistics.ExitEvent;
import io.reactivex.disposables.Disposable;
import com.makeramen.statistics.EventBusHelper;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.GuideBubbleEvent;
import com.makeramen.statistics.IdiomTabEvent;
import com.makeramen.statistics.NetworkListener;
import com.makeramen.statistics.PlayRecommendEvent;
import com.makeramen.statistics.RetailDialogEvent;
import com.makeramen.statistics.RetailEvent;
import com.makeramen.statistics.RewardManager;
import com.makeramen.statistics.ScreenUtils;
import com.makeramen.statistics.ShowIdiomEvent;
import com.makeramen.statistics.StepAnimationEvent;
import org.greenrobot.eventbus.Subscribe;
import com.makeramen.statistics.TabStatHelper;
import com.makeramen.statistics.UiHandler;
import com.makeramen.statistics.UserInfoListener;
import com.makeramen.statistics.UserLevelChangeEvent;
import com.makeramen.statistics.UserManager;
import com.money.common.utils.thread.ThreadPool;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.PlayGuideStrategyBeanManager;
import com.weldeza.mbxq.bean.event.CloseAppEvent;
import com.weldeza.mbxq.bean.event.OtherDeviceLoginEvent;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.response.BubbleInfoBean;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.presenter.IConfigPresenter;
import com.weldeza.mbxq.mvp.presenter.IEnvCheckPresenter;
import com.weldeza.mbxq.mvp.presenter.IUserInfoPresenter;
import com.weldeza.mbxq.mvp.presenter.LoginPresenter;
import com.weldeza.mbxq.mvp.view.fragment.AnswerQuestionFragment;
import com.weldeza.mbxq.mvp.view.fragment.IdiomFragment;
import com.weldeza.mbxq.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.weldeza.mbxq.mvp.view.fragment.PermissionHintFragment;
import com.weldeza.mbxq.mvp.view.fragment.ScrapCardListFragment;
import com.weldeza.mbxq.mvp.view.fragment.SettingFragment;
import com.weldeza.mbxq.mvp.view.fragment.TurntableFragment;
import com.weldeza.mbxq.mvp.view.fragment.WalkPageFragment;
import com.weldeza.mbxq.receiver.HomeWatcherReceiver;
import com.weldeza.mbxq.widget.ViewBottomNavigation;
import com.weldeza.mbxq.widget.ViewPagerSlideForbid;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:App主页面，托管多个Fragment<br>
 */

public class MainActivity extends BaseMvpActivity implements ActivityView, UserInfoListener, AdListener
        , View.OnClickListener, NetworkListener {
    /**
     * Page fragments created once in initViews; handlers call idiomFragment and walkPageFragment
     * directly, so these fields must point at the attached instances.
     */
    public AnswerQuestionFragment answerQuestionFragment;
    public SettingFragment settingFragment;
    public WalkPageFragment walkPageFragment;
    public IdiomFragment idiomFragment;
    public ScreenSlidePagerAdapter pagerAdapter;
    public ViewPagerSlideForbid viewPager;
    public PermissionHintFragment permissionHintFragment;
    public LoginPresenter loginPresenter;
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter configPresenter;
    /**
     * 环境检测
     */
    public IEnvCheckPresenter envCheckPresenter;
    /**
     * 底部tab
     */
    public ViewBottomNavigation bottomNavigation;

    /**
     * 设备登录弹窗
     */
    public OtherDeviceLoginDialogFragment otherDeviceLoginDialog;

    /**
     * True from initViews until the first window focus gain, which uses it to select tab 0 exactly
     * once.
     */
    public boolean firstWindowFocus;
    /**
     * 是否是第一次打开app进入步行界面
     */
    public boolean firstTabAdShown;
    // home 键监听
    public static HomeWatcherReceiver homeWatcher;
    /**
     * Registered in onCreate with this activity as its listener; onDestroy unregisters it and sets
     * it to null.
     */
    public NetworkChangeReceiver networkChangeReceiver;

    /**
     * Disposed in onDestroy when it is set and not already disposed.
     */
    public Disposable disposable;

    /**
     * Guide overlays: the walk guide shows the coin bubble and the money guide shows the bobbing
     * moneyText; the click handlers hide them in different combinations.
     */
    public RelativeLayout walkGuideLayout;
    public RelativeLayout moneyGuideLayout;
    public TextView moneyText;
    public RelativeLayout bubbleLayout;
    public TextView countText;
    /**
     * Last bubble delivered by guideBubbleEvent, possibly null; the bubble click path reads it
     * only when countText holds a number rather than "?".
     */
    public BubbleInfoBean bubbleInfo;
    /**
     * Overwritten in initViews from stored state, then cleared on the first selection of tab 1, so
     * newMoneyTabClick is tracked at most once per activity instance.
     */
    public boolean firstHomeVisit = true;
    /**
     * Created by showMoneyMotion and repeats forever, so each click that hides the money guide
     * cancels it.
     */
    public ObjectAnimator animator;
    public TabStatHelper tabStatHelper;
    public LottieAnimationView lottieView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Each presenter is created and then added to the list; userInfoPresenter receives the
     * activity itself, the others only the base context.
     */
    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        envCheckPresenter = new IEnvCheckPresenter(getBaseContext());
        presenters.add(envCheckPresenter);
        loginPresenter = new LoginPresenter(getBaseContext());
        presenters.add(loginPresenter);
        configPresenter = new IConfigPresenter(getBaseContext());
        presenters.add(configPresenter);
        userInfoPresenter = new IUserInfoPresenter(this);
        presenters.add(userInfoPresenter);
        // Added alongside the presenters; loadHomeTabData later sets its loading flag and starts
        // it.
        tabStatHelper = new TabStatHelper(this, 2147483648L,
                "homeTabIn", "homeTabIn", "collectPieces","pieces");
        presenters.add(tabStatHelper);
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.main_view_pager);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        walkGuideLayout = findViewById(R.id.layout_walk_guide);
        walkGuideLayout.setOnClickListener(this);
        moneyGuideLayout = findViewById(R.id.layout_money_guide);
        moneyText = findViewById(R.id.make_money_bubble);
        moneyText.setOnClickListener(this);
        bubbleLayout = findViewById(R.id.layout_bubble);
        lottieView = findViewById(R.id.lv_bubble);
        countText = findViewById(R.id.bubble_count);
        findViewById(R.id.tv_goto_bubble).setOnClickListener(this);
        findViewById(R.id.iv_close_guide).setOnClickListener(this);
        bubbleLayout.setOnClickListener(this);
        // Records where the launching intent came from; onNewIntent repeats this for intents that
        // arrive later.
        handleLaunchIntent(getIntent());
        firstWindowFocus = true;
        // Only missing pages get new instances, so any fragment already assigned is kept.
        if (walkPageFragment == null) {
            walkPageFragment = WalkPageFragment.newInstance();
        }

        if (idiomFragment == null) {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (answerQuestionFragment == null) {
            answerQuestionFragment = AnswerQuestionFragment.newInstance();
        }
        if (settingFragment == null) {
            settingFragment = SettingFragment.newInstance();
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With four pages, a limit of 4 on each side of the current page keeps every page alive,
        // so switching tabs never destroys a page's view.
        viewPager.setOffscreenPageLimit(4);
        // The flag is cleared right after it is read, so only the first launch after it was set
        // reports Firstin; later launches report UnFirstin.
        firstHomeVisit = AppStorage.isNewOpenTab();
        if (firstHomeVisit) {
            AppStorage.clearNewOpenTab();
            Analytics.trackEvent("newHomePage", new String[]{"ifFirst", "Firstin"});
        } else {
            Analytics.trackEvent("newHomePage", new String[]{"ifFirst", "UnFirstin"});
        }
        bottomNavigation.setTabChangeListener(new ViewBottomNavigation.TabChangeListener() {
            @Override
            public void onTabSelected(int position) {
                GatedLogger.logWarn("wsLog", "onTabSelect: " + position + "mIsFirstShowTabAd：" + firstTabAdShown);
                // Positions match the pager pages; cases 2 and 3 only move the pager, while 0 and
                // 1 also change state and track events.
                switch (position) {
                    case 0:
                        showWalkPage();
                        firstTabAdShown = true;
                        AppStorage.clearFirstHomePageShow();
                        Analytics.trackEvent("tabShow", new String[]{"pageEnter", "walkTabPage"});
                        break;
                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case 1:
                        // Picking the money tab dismisses its guide overlay if that overlay is
                        // still showing.
                        if (moneyGuideLayout != null && moneyGuideLayout.getVisibility() == View.VISIBLE) {
                            moneyGuideLayout.setVisibility(View.GONE);
                        }
                        showIdiomTab();
                        if (firstHomeVisit) {
                            firstHomeVisit = false;
                            Analytics.trackEvent("newMoneyTabClick", new String[]{"ifFirst", "Firstin"});
                        }
                        Analytics.trackEvent("tabShow", new String[]{"pageEnter", "moneyTabPage"});
                        // Tab statistics load only when the idiom guide flag is set.
                        if (AppStorage.isIdiomGuide()) {
                            loadHomeTabData(true);
                        }
                        break;
                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    default:
                        break;
                }
            }
        });
        refreshState();
        if (!AppStorage.consumeFirstMoneyPageSwitch()) {
            RewardManager.getInstance().start(50);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Both receivers registered here are unregistered in onDestroy; checkLogin reads
        // userInfoPresenter, so it must run after super.onCreate, once the presenters exist.
        registerReceiver(dateChangedReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        networkChangeReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        checkLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        // Exit events that don't ask to finish the app are ignored here.
        if (event.isFinishApp()) {
            finish();
        }
    }

    /**
     * 挽留弹窗：关闭退出广告则退出；红包按钮的 action 即红包页的类型（1 挽留样式，2 答题红包）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetailDialogEvent(RetailDialogEvent event) {
        if (event.isClose()) {
            finish();
        } else {
            AnswerQuestionRedBagActivity.startActivity(this, event.getAction());
        }
    }

    /**
     * 处理设备登录事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherDeviceLoginEvent(OtherDeviceLoginEvent event) {
        GatedLogger.logInfo("OtherDeviceLoginEvent", "其他设备登录了");
        showOtherDeviceLoginDialog();
    }

    /**
     * 调用登录
     */

    public final void checkLogin() {
        // Users with VIP status skip the login check entirely.
        if (!userInfoPresenter.hasVipStatus()) {
            loginPresenter.checkLoginState();
        }
    }

    /**
     * 显示其他设备登录弹窗
     */
    public void showOtherDeviceLoginDialog() {
        // showNow commits at once, so isAdded is already true when a second event arrives just
        // after the first, and a second dialog is not stacked.
        if (otherDeviceLoginDialog != null && otherDeviceLoginDialog.isAdded()) {
            // 已经显示弹窗了，忽略设备登录事件
            return;
        }
        otherDeviceLoginDialog = OtherDeviceLoginDialogFragment.newInstance();
        // Back presses and outside taps cannot dismiss the dialog.
        otherDeviceLoginDialog.setCancelable(false);
        otherDeviceLoginDialog.showNow(getSupportFragmentManager(), "otherDeviceLoginDialogFragment");
    }

    /*
     获取当前fragment
     */
    public BaseMvpFragment getCurrentFragment() {
        // getItem returns the activity field for the pager's current position, so every page must
        // be a BaseMvpFragment subclass for this cast to hold.
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());

    }

    /*
    关闭当前fragment
     */
    public final void popFragmentBackStack() {
        // The flag is set before popping, even when there is nothing to pop.
        PlayGuideStrategyBeanManager.getInstance().backPressed = true;
        // Pager pages sit in the activity's fragment manager, so this pops the activity's back
        // stack; the manager is null when the page isn't attached, and an empty stack is left
        // alone.
        FragmentManager childFragmentManager = getCurrentFragment().getFragmentManager();
        if (childFragmentManager !=null&&childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStackImmediate();
        }
    }

    /**
     * 查找当前可见的fragment
     */
    public final Fragment findVisibleFragment() {
        // Offscreen pager pages are also added and visible, so getUserVisibleHint is what singles
        // out the current page; null comes back when no fragment qualifies.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    public void refreshState() {

    }

    /**
     * 跳步行tab
     */
    public void showWalkPage() {
        viewPager.setCurrentItem(0, false);
    }

    /**
     * 刮卡tab
     */
    public final void showScrapCardList() {
        // The scrap card list is hosted on the visible fragment, so findVisibleFragment must find
        // a BaseMvpFragment here.
        startFragment((BaseMvpFragment) findVisibleFragment(),ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    /**
     * 跳答题tab
     */
    public void showAnswerTab() {
        // Moves the pager and the navigation together so that both show tab 2.
        bottomNavigation.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(2, false);
        // 底部导航状态
        bottomNavigation.setCurrentTab(2);
    }

    /**
     * 跳走路转盘的Tab
     */
    public final void showTurntable() {
        // Unlike showScrapCardList, this uses the current pager page as the host rather than the
        // visible fragment.
        startFragment((BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem()),TurntableFragment.newInstance());
        AppStorage.setIsHideTurntableGuide(true);
        pagerAdapter.notifyDataSetChanged();
        PlayGuideStrategyBeanManager.sceneType = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
    }

    /**
     * 跳转成语tab
     */
    public void showIdiomTab() {
        idiomFragment.setPage(1);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        // Dates compare as yyyy-MM-dd strings, so the stored day is rewritten at most once per
        // calendar day, however often the tab opens.
        String currentDate = DateFormatter.format("yyyy-MM-dd");
        String lastClickDay = AppStorage.getTimeOpenDzz();
        if (!currentDate.equals(lastClickDay)) {
            // 今天第一次打开多赚赚
            AppStorage.setTimeOpenDzz(DateFormatter.format("yyyy-MM-dd"));
        }
    }

    public final void loadHomeTabData(boolean isLoadSuccess) {
        // Passes the flag to the helper, then starts it with a UiHandler whose run does nothing.
        tabStatHelper.setLoading(isLoadSuccess);
        tabStatHelper.start(this, new UiHandler(1) {
            @Override
            public void run() {
            }
        });

    }



    /**
     * 处理来自不同入口的intent
     */
    public final void handleLaunchIntent(Intent intent) {
        // A missing extra reads as 0; only 1 is tracked as notificationBar, and 0 or any other
        // value as defaultPage.
        int from = intent.getIntExtra("extra_from", 0);
        if (from == 1) {
            // 通知栏
            Analytics.trackEvent("tabShow", new String[]{"pageEnter", "notificationBar"});
        } else {
            Analytics.trackEvent("tabShow", new String[]{"pageEnter", "defaultPage"});
        }
    }

    /**
     * 接收指令，跳转到成语tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(ShowIdiomEvent event) {
        // Unlike showIdiomTab, this leaves the idiom page, the red dot and the stored open date
        // untouched.
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(IdiomTabEvent event) {
        // Visible events open tab 1; hidden events with index 2 show the navigation and move only
        // the pager to page 0, and any other hidden index only selects navigation tab 0.
        if (event.visible) {
            bottomNavigation.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1, false);
            bottomNavigation.setCurrentTab(1);
        } else {
            if (event.index == 2) {
                bottomNavigation.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else {
                bottomNavigation.setCurrentTab(0);
            }
        }
        // After the tab switch, whose showIdiomTab opens page 1.
        idiomFragment.setPage(event.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(RetailEvent event) {
        if (event.finishApp) {
            finish();
            return;
        }
        final int index = event.tabIndex;
        // A tabIndex of -1 leaves the current tab unchanged.
        if (-1 != index) {
            bottomNavigation.setCurrentTab(index);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume see gotoWheel or gotoCard extras sent to an
        // activity that is already running.
        setIntent(intent);
        handleLaunchIntent(intent);
    }


    @Override
    public void onDestroy() {
        // Tears down the bus registration, the permission hint, the subscription and both
        // receivers before super.onDestroy runs.
        if (EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().unregister(this);
        }
        if (permissionHintFragment != null && permissionHintFragment.isVisible()) {
            permissionHintFragment.dismissAllowingStateLoss();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registerHomeWatcher in onResume, so the watcher is live only while resumed;
        // when onResume returned early without registering, the null check makes this call do
        // nothing.
        unregisterHomeWatcher(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each extra is removed before acting so the next resume won't repeat the jump, and the
        // early returns skip refreshState and registerHomeWatcher. With both gotoWheel and
        // gotoCard true, this resume opens the turntable and the next one opens the scrap card
        // list.
        if (getIntent().getBooleanExtra("gotoWheel", false)) {
            getIntent().removeExtra("gotoWheel");
            showTurntable();
            return;
        } else if (getIntent().getBooleanExtra("gotoCard", false)) {
            getIntent().removeExtra("gotoCard");
            showScrapCardList();
            return;
        }
        // 检查设备环境
        else if (!envCheckPresenter.checkEnvironment(getApplicationContext())) {
            // A failed environment check closes the activity.
            finish();
            return;
        }
        refreshState();


        registerHomeWatcher(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // initViews sets the flag and the first focus gain clears it, so tab 0 is selected exactly
        // once.
        if (firstWindowFocus && hasFocus) {
            firstWindowFocus = false;
            bottomNavigation.setCurrentTab(0);
        }
    }


    @Subscribe
    public void playRecommend(PlayRecommendEvent event) {
        int type = event.getType();
        switch (type) {
            case 1://引导进入转盘
                showTurntable();
                break;
            case 3://引导进入刮卡
                showScrapCardList();
                break;
            case 2:
                // Tab 1 is selected now; 300 ms later the back stack is popped only if the play
                // count is 0, and the idiom tab is shown either way.
                selectMoneyTab();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayGuideStrategyBeanManager.getInstance().getPlayCount() == 0) {
                            popFragmentBackStack();
                        }
                        showIdiomTab();
                    }
                }, 300);
                break;
            case 6:
                showIdiomTab();
                break;
            default:
                break;

        }

    }

    /**
     * 选择多赚赚tab
     */
    public final void selectMoneyTab() {
        bottomNavigation.setCurrentTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimotionMoreStep(StepAnimationEvent event) {
        //拿到当前的时间
        String today = DateFormatter.format("yyyy-MM-dd");
        Log.e("当前时间", today);
        //拿到打开多赚赚页面的时间
        String openTime = AppStorage.getOpenMakeMoneyPageTime();
        //拿到点击入口icon的时间
        String clickTime = AppStorage.getClickPlayEntranceTime();
        // This null check is separate from the chain below, so one event can call
        // playIntroAnimation twice. For a returning user with a playable event, an openTime equal
        // to today and a clickTime from an earlier day, only the third branch plays.
        if (openTime == null || clickTime == null) {
            Log.e("三者中有空", "启动动画");
            playIntroAnimation();
        }
        //判断是否是新用户
        if (AppStorage.isNewFlash()) {
            //是新用户
            AppStorage.clearNewFlash();
            if (event.isPlayable()) {
                playIntroAnimation();
            }
            Log.e("判断是否是新用户", "我是新用户");
        } else if (!AppStorage.isNewFlash() && event.isPlayable() && !today.equals(openTime)) {
            // 老用户、动态入口状态为开启、今天没有进入多赚赚，那就开启动画
            playIntroAnimation();
            Log.e("历史没有进入多赚赚", "");
        } else if (!AppStorage.isNewFlash() && event.isPlayable() && !today.equals(clickTime)) {
            // 非新用户、动态入口状态为开启、今天没有点击入口ICON，那就开启动画
            playIntroAnimation();
            Log.e("入口ICON的点击", "没有点击入口ICON");
        } else {
            Log.e("全部完成就隐藏", "隐藏动画");
        }


    }

    public final void playIntroAnimation() {

    }

    @Override
    public void onAdShow(String key) {

    }

    @Override
    public void onAdLoad(String key) {
    }

    @Override
    public void onAdFail(String key) {

    }

    // 接收时间变更的广播
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_DATE_CHANGED)) {
                // 延迟2s后通知日期变更
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        EventBusHelper.getInstance().post(new DateChangedEvent());
                    }
                }, 2000);
            }
        }
    };

    /**
     * The watcher sits in a static field shared by every instance; each call creates a new
     * receiver and stores it there.
     */
    public static void registerHomeWatcher(Context context) {
        homeWatcher = new HomeWatcherReceiver();
        context.registerReceiver(homeWatcher, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public static void unregisterHomeWatcher(Context context) {
        // Nulling the field after unregistering makes repeated calls do nothing.
        if (homeWatcher != null) {
            context.unregisterReceiver(homeWatcher);
            homeWatcher = null;
        }
    }

    @Override
    public void onNetworkStateChanged(boolean hasNetwork) {
    }

    /**
     * Page positions are 0 walk, 1 idiom, 2 answer and 3 setting, matching the bottom navigation
     * tab indexes used throughout this class. Any other position falls back to the walk page.
     * getItem returns the instances held in the activity fields, and instantiateItem puts the
     * pages that a recreated activity's fragment manager restores into those fields, so the pager
     * and the activity always share the same fragments.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return walkPageFragment;
                case 2:
                    return answerQuestionFragment;
                case 1:
                    return idiomFragment;
                case 3:
                    return settingFragment;
                default:
                    return walkPageFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class first looks for a fragment already added under this position's tag
            // and calls getItem only when none is found.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 2:
                    answerQuestionFragment = (AnswerQuestionFragment) fragment;
                    break;
                case 1:
                    idiomFragment = (IdiomFragment) fragment;
                    break;
                case 3:
                    settingFragment = (SettingFragment) fragment;
                    break;
                default:
                    // The default branch covers position 0 and any other position.
                    walkPageFragment = (WalkPageFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Four pages, matching positions 0 to 3 and the offscreen limit set in initViews.
            return 4;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        // Reloads config with the current user's uuid on every level change, so UserManager must
        // hold a user by then.
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(UserManager.getInstance().getUser().getUserUuid());
        configPresenter.queryConfig(request);
    }

    /** The silent login's answer is the loaded user info. */
    @Override
    public void onLoginResult(UserInfo userInfo) {
        // A null result triggers nothing.
        if (userInfo != null) {
            onUserInfoLoaded(userInfo);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The walk page's first look can come before the silent login answers: it looks again.
        if (walkPageFragment.getView() != null && walkPageFragment.getUserVisibleHint()) {
            walkPageFragment.onLazyLoad();
        }
        // A config query follows every user info load.
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname(ApplicationProvider.getAppName());
        request.setUserUuid(userInfo.getUserUuid());
        configPresenter.queryConfig(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideBubbleEvent(GuideBubbleEvent event) {
        GatedLogger.logError("newGuide", "guideBubbleEvent");
        // handle() may return null; countText then shows "?", which onClick reads as the cue to
        // show the money guide instead of posting a bubble click.
        bubbleInfo = event.handle();
        countText.setText(bubbleInfo == null ? "?" : String.valueOf(bubbleInfo.getCoinNum()));
        lottieView.playAnimation();
        walkGuideLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Guide overlay clicks; every path here that hides the money guide also cancels the bob
        // animator.
        switch (v.getId()) {
            case R.id.iv_close_guide://多赚赚蒙层
                moneyGuideLayout.setVisibility(View.GONE);
                walkGuideLayout.setVisibility(View.GONE);
                if (animator != null) {
                    animator.cancel();
                }
                Analytics.trackEvent("newPageShow", new String[]{"pageEnter", "walkTabPage"});
                break;
            case R.id.bubble_step_text://气泡蒙层
            case R.id.layout_bubble:
                // The "?" text marks a missing bubble, and the tap becomes the money guide
                // animation; otherwise the stored bubble is posted with position 2, so this path
                // needs guideBubbleEvent to have stored a bubble.
                if (countText.getText().toString().equals("?")) {
                    walkGuideLayout.setVisibility(View.GONE);
                    showMoneyMotion();
                } else {
                    bubbleInfo.setPosition(2);
                    EventBusHelper.getInstance().post(new BubbleClickEvent(bubbleInfo.getBubbleId(),
                            bubbleInfo.getBubbleTypeId(), 1, 0, bubbleInfo));
                    walkGuideLayout.setVisibility(View.GONE);
                }
                Analytics.trackEvent("newMoneyTabGuide");
                // The flag is read before it is cleared, so only the first tap reports Firstin.
                Analytics.trackEvent("bubbleMotionClick", new String[]{"ifFirst",
                        AppStorage.isBubbleMotionClick() ? "Firstin" : "UnFirstin"});
                AppStorage.clearBubbleMotionClick();
                break;
            case R.id.tv_goto_bubble://点击了弹出引导
                walkGuideLayout.setVisibility(View.GONE);
                moneyGuideLayout.setVisibility(View.GONE);
                // Switches to tab 1 through the navigation.
                selectTab(1);
                if (animator != null) {
                    animator.cancel();
                }
                Analytics.trackEvent("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                break;
            case R.id.make_money_bubble://多赚赚点击气泡引导
                walkGuideLayout.setVisibility(View.GONE);
                moneyGuideLayout.setVisibility(View.GONE);
                selectTab(1);
                if (animator != null) {
                    animator.cancel();
                }
                Analytics.trackEvent("newPageShow", new String[]{"pageEnter", "moneyTabPage"});
                Analytics.trackEvent("moneyMotionClick", new String[]{"ifFirst",
                        AppStorage.isMoneyMotionClick() ? "Firstin" : "UnFirstin"});
                AppStorage.clearMoneyMotionClick();
                break;
            default:
                break;
        }
    }

    public void selectTab(int position) {
        // Selects the tab through the navigation rather than moving the pager directly.
        bottomNavigation.setCurrentTab(position);
    }

    public void showMoneyMotion() {
        // Stops the bubble animation and swaps the overlays: the walk guide goes and the money
        // guide appears.
        lottieView.cancelAnimation();
        moneyGuideLayout.setVisibility(View.VISIBLE);
        walkGuideLayout.setVisibility(View.GONE);
        // The text bobs between its place and 10 dp below it. For example, on a density-3 screen
        // it moves 0 to 30 px and back every 1000 ms, repeating until the animator is cancelled.
        PropertyValuesHolder translationHolder = PropertyValuesHolder.ofFloat(
                "TranslationY", 0F, ScreenUtils.dp2px(10.0F));
        animator = ObjectAnimator.ofPropertyValuesHolder(moneyText, translationHolder);
        animator.setDuration(1000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // Read before it is cleared, so only the first showing reports Firstin.
        Analytics.trackEvent("moneyMotionShow", new String[]{"ifFirst",
                AppStorage.isMoneyMotionShow() ? "Firstin" : "UnFirstin"});
        AppStorage.clearMoneyMotionShow();
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Tracks a leave for each guide overlay still visible; when both are up, two events are
        // sent.
        if (walkGuideLayout.getVisibility() == View.VISIBLE
                || moneyGuideLayout.getVisibility() == View.VISIBLE) {
            if (walkGuideLayout.getVisibility() == View.VISIBLE) {
                GatedLogger.logInfo("gggg:", "气泡引导动效");
                Analytics.trackEvent("homeButtonClick", new String[]{"backDropOutNewGudie", "气泡引导动效"});
            }

            if (moneyGuideLayout.getVisibility() == View.VISIBLE) {
                GatedLogger.logInfo("gggg:", "多赚赚引导页动效");
                Analytics.trackEvent("homeButtonClick", new String[]{"backDropOutNewGudie", "多赚赚引导页动效"});
            }
        }
    }
}
