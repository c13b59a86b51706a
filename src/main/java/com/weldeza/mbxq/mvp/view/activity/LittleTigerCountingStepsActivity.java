/*
 * Four-page host: a ViewPager holds the sport, BMI, diet and diary fragments, and a bottom
 * navigation bar picks the page. The fragments live in fields. The inner adapter serves them from
 * getItem, and instantiateItem writes back whatever instance the fragment manager returns,
 * including restored ones. A touch outside the focused EditText hides the keyboard, but only while
 * the static hideKeyboardOnTouch flag is true. After resetTabOnFocus is set, the next window focus
 * gain returns to the first tab.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.example.libmarketui.fragment.MoveDietFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.fragment.BMIFragment;
import com.weldeza.mbxq.mvp.view.fragment.DiaryFragment;
import com.weldeza.mbxq.mvp.view.fragment.SportFragment;
import com.weldeza.mbxq.widget.ViewBottomNavigationPure;
import com.weldeza.mbxq.widget.ViewPagerSlideForbid;

import java.util.List;

public class LittleTigerCountingStepsActivity extends BaseMvpActivity {

    public ViewPagerSlideForbid viewPager;
    public ScreenSlideViewPagerAdapter pagerAdapter;
    public ViewBottomNavigationPure bottomNavigation;

    public SportFragment sportFragment;
    public BMIFragment bmiFragment;
    public MoveDietFragment dietFragment;
    public DiaryFragment diaryFragment;

    /**
     * Consumed once: the next focus gain clears it and selects tab 0.
     */
    public boolean resetTabOnFocus;

    /**
     * The flag is static, so it is shared by every instance, and it defaults to false, which
     * leaves the keyboard alone.
     */
    public static boolean hideKeyboardOnTouch;

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.view_pager);
        bottomNavigation = findViewById(R.id.bottomNavigation);

        // The fragments must exist before the adapter is set, or getItem would hand the pager null
        // pages.
        initFragments();

        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // A limit of 4 is at least the three neighbours a four-page pager can have, so once
        // created, no page is torn down by paging.
        viewPager.setOffscreenPageLimit(4);

        bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
        bottomNavigation.setCurrentTab(0);
        // The tab index maps one to one to the page, with no smooth scroll. Selecting tab 0 also
        // resets the sport fragment. Indexes outside 0 to 3 change nothing.
        bottomNavigation.setTabChangeListener(index -> {
            switch (index) {
                case 0:
                    viewPager.setCurrentItem(0, false);
                    if (null != sportFragment) {
                        sportFragment.reset();
                    }
                    break;
                case 1:
                    viewPager.setCurrentItem(1, false);
                    break;
                case 2:
                    viewPager.setCurrentItem(2, false);
                    break;
                case 3:
                    viewPager.setCurrentItem(3, false);
                    break;
            }
        });
    }

    /**
     * Only missing fragments are created, so a repeat call keeps the existing instances.
     */
    public final void initFragments() {

        if (null == sportFragment) {
            sportFragment = SportFragment.newInstance();
        }
        if (null == bmiFragment) {
            bmiFragment = BMIFragment.newInstance();
        }
        if (null == dietFragment) {
            dietFragment = MoveDietFragment.newInstance();
        }
        if (null == diaryFragment) {
            diaryFragment = DiaryFragment.newInstance();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> list) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked, and the event is always passed to super, so the touch
        // still reaches the views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event) && hideKeyboardOnTouch) {
                // v is non-null here, because isTouchOutsideEditText returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Tab 1 maps to the BMI page through the tab listener. The null check covers calls made before
     * initViews.
     */
    public void selectBmiTab() {
        if (null != bottomNavigation) {
            bottomNavigation.setCurrentTab(1);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only when the bus reports this activity as registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && resetTabOnFocus) {
            // The flag is cleared first, so later focus changes do not switch tabs again.
            resetTabOnFocus = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions outside 0 to 3 fall back to the sport fragment.
            Fragment fragment = sportFragment;
            switch (position) {
                case 0:
                    fragment = sportFragment;
                    break;
                case 1:
                    fragment = bmiFragment;
                    break;
                case 2:
                    fragment = dietFragment;
                    break;
                case 3:
                    fragment = diaryFragment;
                    break;
            }
            return fragment;
        }

        /**
         * A recreated activity's fragment manager hands back the pages it restored instead of
         * calling getItem: the fields take those pages.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may return an instance the fragment manager kept from before, rather than the
            // one from getItem. Each cast assumes the page at that position has the matching type.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 1:
                    bmiFragment = (BMIFragment) fragment;
                    break;
                case 2:
                    dietFragment = (MoveDietFragment) fragment;
                    break;
                case 3:
                    diaryFragment = (DiaryFragment) fragment;
                    break;
                // Position 0, and any other unlisted position, is stored as the sport fragment.
                default:
                    sportFragment = (SportFragment) fragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Four pages, one for each navigation tab.
            return 4;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 比较输入框的坐标和点击位置，点击位置在输入框范围外时返回 true
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // The bounds are exclusive. For a field at left 100 with width 200, a touch at x 150 is
        // inside, while a touch at x 100 or x 300 counts as outside. A null or non-EditText view
        // is never treated as outside.
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard(IBinder token) {
        // A null token, as from a view not attached to a window, skips the call.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
