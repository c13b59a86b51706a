/*
 * Runs the settings screen: initView finds each settings row, points its clicks at onClick, and
 * shows the version, the cache size and whether logout is available. Clicks open the privacy
 * pages, the about page, or the logout and cache dialogs, or they request permissions. The
 * reminder icon requests calendar access and, on success, adds an 08:00 calendar event for today
 * and stores today's date, which initView later compares with today to decide whether to show the
 * icon again. EventBus handlers refresh the cache size after a ClearCacheEvent and leave the
 * screen after a LogoutEvent.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.CacheSizeUtil;
import com.makeramen.statistics.ClearCacheEvent;
import com.makeramen.statistics.DateDiffUtil;
import com.makeramen.statistics.DateUtil;
import com.makeramen.statistics.CalendarReminderUtil;
import com.makeramen.statistics.PermissionRequester;
import com.makeramen.statistics.SettingView;
import com.makeramen.statistics.ToastUtil;
import com.makeramen.statistics.dQu;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.event.LogoutEvent;
import com.weldeza.mbxq.mvp.presenter.ISettingPresenter;
import com.weldeza.mbxq.mvp.presenter.IUserInfoPresenter;
import com.weldeza.mbxq.mvp.presenter.LoginPresenter;
import com.weldeza.mbxq.mvp.view.activity.SecurityPrivacyActivity;
import com.weldeza.mbxq.mvp.view.activity.UserPrivacyActivity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUpFragment extends BaseMvpFragment implements SettingView,View.OnClickListener{

    public TextView versionText;
    public ImageView backImage;
    public RelativeLayout updateLayout;
    public IUserInfoPresenter userInfoPresenter;
    public ISettingPresenter settingPresenter;
    public LoginPresenter loginPresenter;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout cacheClearLayout;
    public TextView cacheSizeText;

    public RelativeLayout logoutLayout;
    public RelativeLayout userInfoLayout;
    public RelativeLayout emailLayout;
    public TextView logoutText;
    /**
     * Reminder toggle icon; initView and scheduleCheckInRemind set its image and visibility from
     * the stored reminder date.
     */
    public ImageView checkInRemindIcon;
    public RelativeLayout securityPrivacyLayout;
    public TextView titleText;

    /**
     * The attached bundle is empty, so getArguments returns an empty bundle rather than null.
     */
    public static SetUpFragment newInstance() {

        Bundle args = new Bundle();

        SetUpFragment fragment = new SetUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        // All three presenters take the hosting activity; the setting and user info presenters are
        // handed to the base class through the list.
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        loginPresenter = new LoginPresenter(getActivity());
        presenters.add(settingPresenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint({"CheckResult"})
    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setup;
    }

    @Override
    public void initListener(View view) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        // The row ids are generic, so onClick is where each row gets its role: rl_item6 and
        // rl_item5 open the two privacy pages, rl_item4 opens about us, rl_item7 asks for storage
        // access, and rl_item3 opens the cache dialog.
        logoutLayout = view.findViewById(R.id.rl_item10);
        logoutLayout.setOnClickListener(this);
        logoutText = view.findViewById(R.id.tv_item10);
        userInfoLayout = view.findViewById(R.id.rl_item_set_up);
        userInfoLayout.setOnClickListener(this);
        checkInRemindIcon = view.findViewById(R.id.iv_right_icon);
        checkInRemindIcon.setOnClickListener(this);
        aboutUsLayout = view.findViewById(R.id.rl_item4);
        aboutUsLayout.setOnClickListener(this);
        privacyLayout = view.findViewById(R.id.rl_item6);
        privacyLayout.setOnClickListener(this);
        securityPrivacyLayout = view.findViewById(R.id.rl_item5);
        securityPrivacyLayout.setOnClickListener(this);
        emailLayout = view.findViewById(R.id.rl_item2);
        emailLayout.setOnClickListener(this);
        updateLayout = view.findViewById(R.id.rl_item7);
        updateLayout.setOnClickListener(this);
        cacheClearLayout = view.findViewById(R.id.rl_item3);
        cacheClearLayout.setOnClickListener(this);
        backImage = view.findViewById(R.id.back_image);
        backImage.setOnClickListener(this);
        titleText = view.findViewById(R.id.title_text);
        cacheSizeText = view.findViewById(R.id.tv_item3);
        versionText = view.findViewById(R.id.tv_item7);
        // The version label is a fixed string set here.
        versionText.setText("v1.0.1");
        titleText.setText("设置");

        // updateLogoutState reads userInfoPresenter, so addPresenters must have run before
        // initView.
        updateLogoutState();
        updateCacheSize();
        // This replaces the listener set on logoutLayout above, so a logout tap shows the dialog
        // with this fragment as its target fragment and request code 0.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                dialogFragment.setTargetFragment(SetUpFragment.this, 0);
                dialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "outLoginDialogFragment");
            }
        });

        // There are three outcomes. An empty value shows the off icon. If the days since that date
        // plus one exceeds 7, the icon is shown again (7 gives 8). A value of 6 or less gives 7 or
        // less and hides it. A ParseException leaves the icon as the layout set it.
        String signRemindTime = AppStorage.getSignRemindTime();
        try {
            if (TextUtils.isEmpty(signRemindTime)) {
                // This branch changes only the image and leaves the icon's visibility as it was.
                checkInRemindIcon.setImageResource(R.mipmap.icon_close);
            } else if (DateDiffUtil.daysBetween(DateDiffUtil.parse(signRemindTime, "yyyy-MM-dd"), DateDiffUtil.today("yyyy-MM-dd")) + 1 > 7) {
                // 提醒开启已超过七天，重新显示开关
                checkInRemindIcon.setImageResource(R.mipmap.icon_close);
                checkInRemindIcon.setVisibility(View.VISIBLE);
            } else {
                checkInRemindIcon.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Bound through SetUpFragment_ViewBinding rather than in initView. ACTION_SENDTO with a mailto
     * URI limits the chooser to apps that handle mail.
     */
    @OnClick(R.id.rl_item9)
    public void sendMail() {
        Uri uri = Uri.parse("mailto:" + "feedback@support.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    /**
     * 更新注销按钮的可用状态和文字颜色
     */
    public void updateLogoutState() {
        // When the user is logged out the row is disabled, so Android delivers no clicks to it,
        // and its text is greyed.
        if (userInfoPresenter.isLoggedIn()) {
            logoutLayout.setEnabled(true);
            logoutText.setTextColor(getResources().getColor(R.color.color_black_33));
        } else {
            logoutLayout.setEnabled(false);
            logoutText.setTextColor(getResources().getColor(R.color.color_gray_E7));
        }
    }

    /**
     * Dispatches clicks by view id for the rows registered in initView; an id with no case reaches
     * default and does nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_image:
                handleBack();
                break;
            case R.id.rl_item6:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_item5:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_item4:
                ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.iv_right_icon:
                // The permission result arrives in the callback. A grant leads to
                // scheduleCheckInRemind; a refusal shows a message and resets the icon image.
                new PermissionRequester(this)
                        .request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                        .subscribe(granted -> {
                    if (granted) {
                        scheduleCheckInRemind();
                        dQu.ch("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                    } else {
                        showMessage("签到提醒需要开启日历读写权限！");
                        dQu.ch("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                        checkInRemindIcon.setImageResource(R.mipmap.icon_close);
                    }
                });
                break;
            case R.id.rl_item10:
                DialogFragment dialogFragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                dialogFragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialogFragment, fragmentManager, "outLoginDialogFragment");
                break;
            case R.id.rl_item7:
                // Only the storage permission request happens here; a grant triggers nothing
                // further in this method.
                new PermissionRequester(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (!granted) {
                                showMessage("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.rl_item3:
                showCacheDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Sets today's date to 08:00:00.000 and passes that time as both the start and the end of the
     * calendar event. On success, today's date is stored for the check in initView. For example,
     * opening settings the next day gives 1 + 1 = 2, which is not above 7, so the icon stays
     * hidden.
     */
    public final void scheduleCheckInRemind() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        boolean result = CalendarReminderUtil.addCalendarEvent(getActivity(),
                "【走走有宝软件】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停",
                calendar.getTimeInMillis(), calendar.getTimeInMillis());
        if (result) {
            // 签到提醒日历提醒设置成功
            AppStorage.setSignRemindTime(DateUtil.getNowString("yyyy-MM-dd"));
            showMessage("签到提醒已开启！");
            checkInRemindIcon.setVisibility(View.GONE);
            dQu.ch("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            showMessage("请在权限管理中开启日历读写权限");
            checkInRemindIcon.setImageResource(R.mipmap.icon_close);
        }
    }

    public void updateCacheSize(){
        try {
            // requireNonNull throws when the fragment has no context. The catch takes that and any
            // failure from CacheSizeUtil, leaving the previous text in place.
            String totalCacheSize = CacheSizeUtil.getTotalCacheSize(Objects.requireNonNull(getContext()));
            cacheSizeText.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ClearCacheEvent clearCacheEvent) {
        // Runs on the main thread because it updates a view. The size is measured again here, not
        // read from the event.
        cacheSizeText.setText(CacheSizeUtil.getTotalCacheSize(getActivity()));
        ToastUtil.show("清除完毕");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        //注销后退出界面
        handleBack();
    }

    public void showCacheDialog(){
        DialogFragment cacheDialogFragment = CacheDialogFragment.newInstance();
        // Uses the same fragment manager that holds this fragment; the tag is what the VdsAgent
        // call receives too.
        FragmentManager fragmentManager = getFragmentManager();
        cacheDialogFragment.show(fragmentManager,"cacheDialogFragment");
        VdsAgent.showDialogFragment(cacheDialogFragment, fragmentManager, "cacheDialogFragment");
    }

}
