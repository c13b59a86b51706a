/*
 * Shows a full-screen dialog that offers a daily check-in reminder. When the user taps open, it
 * asks for calendar read and write permissions. If they are granted, it writes a calendar event
 * for 08:00 today, stores today's date in AppStorage and closes. The permission result arrives
 * through an RxJava subscription kept in permissionDisposable, which onDestroyView disposes.
 * initViews logs the show and initData marks the reminder as shown, while the close button only
 * logs and dismisses.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.CalendarReminderUtil;
import com.makeramen.statistics.DateUtil;
import com.makeramen.statistics.EventTracker;
import com.makeramen.statistics.PermissionRequester;
import com.weldeza.mbxq.R;

import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

/**
 * 签到提醒 对话框
 */
public class SignRemideFragment extends BaseMvpDialogFragment {

    /**
     * Passed to ImmersionBar in initViews so the layout keeps a strip of space under the now
     * transparent status bar.
     */
    @BindView(R.id.status_bar)
    public View statusBarView;

    /**
     * Assigned only in onTvOpenClicked, so it is still null if the open button was never tapped,
     * which is why onDestroyView checks for null first.
     */
    public Disposable permissionDisposable;

    public static SignRemideFragment newInstance() {
        return new SignRemideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_remide;
    }

    @Override
    public void initViews(View view) {
        ImmersionBar.with(this).transparentStatusBar().statusBarView(statusBarView).init();
        EventTracker.track("checkInRemindSHow");
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it runs in onCreate;
        // STYLE_NO_FRAME with a no-title light theme gives a frameless, full-screen look.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void initData() {
        AppStorage.onSignRemindShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
    }

    public final void addCalendarReminder() {
        // Start and end are both today at exactly 08:00:00.000 local time; the day is left as
        // today whatever the current hour.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The boolean from addCalendarEvent decides the branch: true saves today's date as
        // yyyy-MM-dd and logs two events, false only shows a toast pointing the user to permission
        // settings.
        boolean res = CalendarReminderUtil.addCalendarEvent(getActivity(), "【迈步向前】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", calendar.getTimeInMillis(), calendar.getTimeInMillis());
        if (res) {
            AppStorage.saveSignRemindDate(DateUtil.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            EventTracker.track("checkInRemindEntranceClick");
            EventTracker.trackWithParams("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            showToast("请在权限管理中开启日历读写权限");
        }
    }


    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        EventTracker.trackWithParams("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
        // The state-loss variant still dismisses if the host has already saved its instance state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_open)
    public void onTvOpenClicked() {
        EventTracker.trackWithParams("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
        // The result comes asynchronously; on grant the event is written and the dialog closes,
        // while a denial keeps the dialog open with a toast so the user can tap again.
        permissionDisposable = new PermissionRequester(this)
                .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(granted -> {
                    if (granted) {
                        addCalendarReminder();
                        dismissAllowingStateLoss();
                    } else {
                        showToast("签到提醒需要开启日历读写权限！");
                    }
                });
    }
}
