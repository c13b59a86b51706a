/*
 * Robolectric tests that drive the main screen through its tabs, start intents, bus events,
 * broadcasts and guide overlays, against the server that BackendRule provides. Each test launches
 * screens through launch(), which records every controller so tearDown can destroy them. Events go
 * through post(), which drains the main looper and then rethrows any subscriber failure that
 * Catcher collected. Catcher is registered on the default EventBus for every test and records the
 * date and bubble events the screen sends back.
 */
package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.BubbleClickEvent;
import com.makeramen.statistics.DateChangedEvent;
import com.makeramen.statistics.EventBusHelper;
import com.makeramen.statistics.ExitEvent;
import com.makeramen.statistics.GuideBubbleEvent;
import com.makeramen.statistics.IdiomTabEvent;
import com.makeramen.statistics.PlayRecommendEvent;
import com.makeramen.statistics.RetailDialogEvent;
import com.makeramen.statistics.RetailEvent;
import com.makeramen.statistics.ScreenUtils;
import com.makeramen.statistics.ShowIdiomEvent;
import com.makeramen.statistics.UserLevelChangeEvent;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.event.CloseAppEvent;
import com.weldeza.mbxq.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.weldeza.mbxq.bean.event.OtherDeviceLoginEvent;
import com.weldeza.mbxq.bean.response.BubbleInfoBean;
import com.weldeza.mbxq.mvp.presenter.IEnvCheckPresenter;
import com.weldeza.mbxq.mvp.view.fragment.IdiomFragment;
import com.weldeza.mbxq.mvp.view.fragment.NewUserRedBagDialogFragment;
import com.weldeza.mbxq.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.weldeza.mbxq.mvp.view.fragment.ScrapCardListFragment;
import com.weldeza.mbxq.mvp.view.fragment.SetStepTargetFragment;
import com.weldeza.mbxq.mvp.view.fragment.TurntableFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    @Rule
    public BackendRule backend = new BackendRule();
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();
    private final Catcher catcher = new Catcher();

    /** Records the events the main screen posts. */
    public static class Catcher {
        /**
         * Events in arrival order; tests read them by index, so earlier unrelated posts of these
         * two types would shift positions.
         */
        public final List<Object> events = new ArrayList<>();
        public final List<AssertionError> failures = new ArrayList<>();

        @Subscribe
        public void onDateChanged(DateChangedEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onBubbleClick(BubbleClickEvent event) {
            events.add(event);
        }

        /** EventBus only logs a failing handler; the tests check this list instead. */
        @Subscribe
        public void onHandlerFailure(SubscriberExceptionEvent event) {
            // Wrapping the thrown cause in an AssertionError named after the event's class lets
            // post() fail the test with the real stack trace.
            failures.add(new AssertionError(event.causingEvent.getClass().getSimpleName(), event.throwable));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = backend.server;
        // Registered before any screen is launched, so events sent during start-up are caught as
        // well.
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
        // Destroys every screen launched by the test, including those made by a second launch() in
        // the same test.
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the screen with the intent, takes it to resumed, then gives it window focus, because
     * first focus is what selects the walk tab. The main looper is drained so posted start-up work
     * is done before the caller asserts.
     */
    private MainActivity launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controller.windowFocusChanged(true);
        controllers.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Adds the extra as boolean true, which is how the start flags such as gotoWheel are passed.
     */
    private static Intent intent(String extra) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(extra, true);
    }

    /**
     * Searches only the activity's top-level fragment list and returns the first instance of the
     * type, or null when none is attached; child fragments are not searched.
     */
    private static <T> T find(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Sends through the app's helper rather than EventBus directly, then runs the main looper so
     * main-thread subscribers have handled the event before the caller asserts.
     */
    private void post(Object event) {
        EventBusHelper.getInstance().post(event);
        ShadowLooper.idleMainLooper();
        if (!catcher.failures.isEmpty()) {
            // Only the first failure is thrown, but any later ones would also be left in the list.
            throw catcher.failures.get(0);
        }
    }

    @Test
    public void bottomTabsSwitchPagesThatCannotBeSwiped() {
        MainActivity activity = launch(null);
        // The first window focus selected the walk tab.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(((ViewGroup) activity.bottomNavigation.getChildAt(0)).getChildAt(0).isSelected());

        activity.bottomNavigation.getChildAt(2).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.bottomNavigation.setCurrentTab(3);
        assertEquals(3, activity.viewPager.getCurrentItem());
        // A later focus gain must not snap back to the walk tab; tab 3 stays selected.
        activity.onWindowFocusChanged(true);
        assertEquals(3, activity.viewPager.getCurrentItem());

        // A finger-down at (10, 10) is neither intercepted nor consumed, so no swipe can begin and
        // pages change only through the tabs.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(activity.viewPager.onInterceptTouchEvent(down));
        assertFalse(activity.viewPager.onTouchEvent(down));
    }

    @Test
    public void aHookingFrameworkInTheProcessFinishesTheMainScreenOnResume() {
        String hook = IEnvCheckPresenter.HOOK_CLASSES[0];
        // HOOK_CLASSES is a shared static array, so one entry is swapped for a class surely loaded
        // in the process, and the finally block restores it for later tests.
        IEnvCheckPresenter.HOOK_CLASSES[0] = EventBus.class.getName(); // a class the process holds, as if it were the hook
        try {
            assertTrue(launch(null).isFinishing());
        } finally {
            IEnvCheckPresenter.HOOK_CLASSES[0] = hook;
        }
    }

    @Test
    public void gotoWheelOpensTheWheelAndGotoCardPlaysAScratchCard() {
        MainActivity wheel = launch(intent("gotoWheel"));
        TurntableFragment page = find(wheel, TurntableFragment.class);
        // The extra is removed once handled, so the same intent cannot reopen the wheel.
        assertFalse(wheel.getIntent().hasExtra("gotoWheel"));
        page.getView().findViewById(R.id.iv_turntable_back).performClick();
        assertFalse(page.isAdded());

        MainActivity cards = launch(intent("gotoCard"));
        ScrapCardListFragment list = find(cards, ScrapCardListFragment.class);
        assertNotNull(list);
        // A fresh day offers five cards, matching the count shown in the text.
        assertEquals(5, list.adapter.getItemCount());
        assertEquals("今日剩余5张刮刮卡", list.mTvCardNumLeft.getText().toString());

        list.onNewGuideItemClick();
        int[] coin = new int[2];
        // The listener records the flying coin's window position on every animation frame, so
        // after the looper runs the array holds the last frame's position.
        list.ivFlyCoin.animate().setUpdateListener(frame -> list.ivFlyCoin.getLocationInWindow(coin));
        ShadowLooper.idleMainLooper();
        int[] icon = new int[2];
        list.ivMyCoin.getLocationInWindow(icon);
        assertArrayEquals(icon, coin); // the won coin lands on the coin icon
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        // Playing the guide card counts one card on the server and leaves four in the list.
        assertEquals(1, server.user(uuid).playedCards.size());
        assertEquals(String.valueOf(server.user(uuid).coins), list.mTvTotalCoin.getText().toString());
        assertEquals(4, list.adapter.getItemCount());
    }

    @Test
    public void navigationEventsReachTheActivity() {
        MainActivity activity = launch(null);
        // Worked mapping checked below: tabIndex 3 selects tab 3, ShowIdiomEvent selects tab 1,
        // IdiomTabEvent(2, false) selects tab 0, and IdiomTabEvent(3, true) selects tab 1 with
        // idiom page 3.
        RetailEvent toSettings = new RetailEvent();
        toSettings.tabIndex = 3;
        post(toSettings);
        assertEquals(3, activity.viewPager.getCurrentItem());
        post(new ShowIdiomEvent());
        assertEquals(1, activity.viewPager.getCurrentItem());
        post(new IdiomTabEvent(2, false));
        assertEquals(0, activity.viewPager.getCurrentItem());
        post(new IdiomTabEvent(3, true));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.idiomFragment.page);
        // PlayRecommendEvent 6 goes to idiom page 1, 1 opens the wheel and 3 opens the scratch
        // card list.
        post(new PlayRecommendEvent(6));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, activity.idiomFragment.page);
        post(new PlayRecommendEvent(1));
        assertNotNull(find(activity, TurntableFragment.class));
        post(new PlayRecommendEvent(3));
        assertNotNull(find(activity, ScrapCardListFragment.class));
    }

    @Test
    public void aRecreatedMainScreenActsOnThePagesItShows() {
        launch(null);
        // Recreation restores fragments from saved state, so the activity's field must point at
        // the restored idiom fragment, not at a new unattached one.
        controllers.get(0).recreate();
        MainActivity activity = controllers.get(0).get();
        ShadowLooper.idleMainLooper();
        post(new IdiomTabEvent(3, true));
        // Both identity and page are checked, so the event must reach the fragment that is
        // actually shown.
        assertSame(find(activity, IdiomFragment.class), activity.idiomFragment);
        assertEquals(3, activity.idiomFragment.page);
    }

    @Test
    public void silentLoginAtStartLoadsTheUserThenItsConfig() {
        launch(null);
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        // The silent login made during launch creates this user on the server.
        assertEquals(uuid, server.user(uuid).uuid);
        // The config the login loads next holds one entry per server step target.
        assertEquals(server.stepTargets.size(), AppStorage.getConfig().getTargetStepCfg().getCfgList().size());
    }

    @Test
    public void aNewUserOpensTheNewUserRedBagOnceFromTheWalkPage() {
        MainActivity activity = launch(null);
        NewUserRedBagDialogFragment bag = (NewUserRedBagDialogFragment) activity.walkPageFragment
                .getChildFragmentManager().findFragmentByTag("newUserRedBag");
        ((AlertDialog) bag.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        assertEquals(server.newUserRewardCoin, server.user(uuid).coins);
        assertEquals("我的金币：" + server.newUserRewardCoin, activity.walkPageFragment.coinText.getText().toString());
        assertFalse(bag.isAdded());
        // A second launch for the same user must not show the red bag again.
        assertNull(launch(null).walkPageFragment.getChildFragmentManager().findFragmentByTag("newUserRedBag"));
    }

    @Test
    public void aNewStepTargetReachesTheServerAndTheWalkPage() {
        MainActivity activity = launch(null);
        // The dialog opens with 3000; confirming sends that value unchanged.
        SetStepTargetFragment dialog = SetStepTargetFragment.newInstance(3000);
        dialog.show(activity.getSupportFragmentManager(), "target");
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3000, server.user(UserManager.getInstance().getUserInfo().getUserUuid()).targetStep);
        assertEquals("目标步数：3000步", activity.walkPageFragment.targetText.getText().toString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theWalkPageShowsTheUserThatTheSilentLoginBringsAfterItsFirstLook() {
        TestScheduler io = new TestScheduler();
        // All IO work now waits in the test scheduler, so the login answer arrives only at
        // triggerActions and the first look shows a target of 0.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        MainActivity activity = launch(null);
        assertEquals("目标步数：0步", activity.walkPageFragment.targetText.getText().toString());
        io.triggerActions(); // the login answers
        ShadowLooper.idleMainLooper();
        // After the answer, the page shows the server's default target and a balance of zero.
        assertEquals("目标步数：" + server.defaultTargetStep + "步", activity.walkPageFragment.targetText.getText().toString());
        assertEquals("我的金币：0", activity.walkPageFragment.coinText.getText().toString());
    }

    @Test
    public void userLevelChangeQueriesTheConfigAgain() {
        launch(null);
        // The list is replaced under the server's lock; the first element of the new entry is the
        // step number asserted below.
        synchronized (server) {
            server.stepTargets.clear();
            server.stepTargets.add(new int[]{4321, 1, 10});
        }
        post(new UserLevelChangeEvent());
        assertEquals(4321, AppStorage.getConfig().getTargetStepCfg().getCfgList().get(0).getStepNum());
    }

    @Test
    public void closeExitAndRetentionEventsFinishTheMainScreen() {
        ExitEvent exit = new ExitEvent();
        exit.setFinishApp(true);
        RetailEvent finishApp = new RetailEvent();
        finishApp.finishApp = true;
        RetailDialogEvent closed = new RetailDialogEvent();
        closed.setClose(true);
        // Each of the four events is sent to a fresh screen, and its controller is taken out of
        // the list and destroyed at once so tearDown does not destroy it twice.
        for (Object event : new Object[]{new CloseAppEvent(), exit, finishApp, closed}) {
            MainActivity activity = launch(null);
            post(event);
            assertTrue(event.getClass().getSimpleName(), activity.isFinishing());
            controllers.remove(controllers.size() - 1).pause().stop().destroy();
        }
    }

    @Test
    public void openingTheRetentionRedBagStartsTheRetentionRedBagScreen() {
        MainActivity activity = launch(null);
        RetailDialogEvent open = new RetailDialogEvent();
        // Action 1 opens the red bag screen with type 1 and keeps the main screen alive.
        open.setAction(1);
        post(open);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerQuestionRedBagActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void otherDeviceDialogIsShownOnceAndDismissedByANewLogin() {
        MainActivity activity = launch(null);
        // The first post is not followed by a looper drain, so both events are queued before
        // either is handled, and only one dialog may result.
        EventBusHelper.getInstance().post(new OtherDeviceLoginEvent());
        post(new OtherDeviceLoginEvent()); // two requests that fail together: one main-thread turn
        int dialogs = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            dialogs += fragment instanceof OtherDeviceLoginDialogFragment ? 1 : 0;
        }
        assertEquals(1, dialogs);
        // The dialog cannot be cancelled by the user; only the dismiss event removes it.
        assertFalse(activity.otherDeviceLoginDialog.isCancelable());

        post(new OtherDeviceLoginDialogDismissEvent());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("otherDeviceLoginDialogFragment"));
    }

    @Test
    public void dateChangeBroadcastPostsDateChangedEventTwoSecondsLater() {
        MainActivity activity = launch(null);
        activity.sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        ShadowLooper.idleMainLooper();
        // Nothing arrives when the broadcast is handled; the event is sent two seconds later.
        assertTrue(catcher.events.isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, catcher.events.size());
        assertTrue(catcher.events.get(0) instanceof DateChangedEvent);
    }

    @Test
    public void aHomePressIsWatchedWhileTheMainScreenIsShown() {
        // The flag is cleared first, so only the home key broadcast can set it.
        AppStorage.setLeave(false);
        MainActivity activity = launch(null);
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();
        assertTrue(AppStorage.isLeave());
    }

    @Test
    public void walkGuideBubbleTapPostsTheBubbleAndUnknownCountLeadsToTheMoneyTab() {
        MainActivity activity = launch(null);
        BubbleInfoBean bubble = new BubbleInfoBean();
        bubble.setBubbleId(7);
        bubble.setCoinNum(30);
        post(new GuideBubbleEvent(bubble));
        // Closing the walk guide hides it, and a later bubble event shows it again.
        activity.findViewById(R.id.iv_close_guide).performClick(); // closed before any money guide moved
        assertEquals(View.GONE, activity.walkGuideLayout.getVisibility());
        post(new GuideBubbleEvent(bubble));
        assertEquals(View.VISIBLE, activity.walkGuideLayout.getVisibility());
        assertEquals("30", activity.countText.getText().toString());

        activity.bubbleLayout.performClick();
        // Two drains are used, so work queued by the first drain also runs before the click event
        // is read.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        BubbleClickEvent click = (BubbleClickEvent) catcher.events.get(0);
        assertEquals(7, click.bubbleId);
        // The posted bubble carries id 7 and position 2.
        assertEquals(2, click.bubbleInfo.getPosition());
        assertEquals(View.GONE, activity.walkGuideLayout.getVisibility());

        // A null bubble shows "?" as the count, and tapping it opens the money guide instead of
        // posting a click.
        post(new GuideBubbleEvent(null));
        assertEquals("?", activity.countText.getText().toString());
        activity.bubbleLayout.performClick();
        assertEquals(View.VISIBLE, activity.moneyGuideLayout.getVisibility());
        // Moves the clock 100 ms so the guide's delayed layout work runs before the goto button is
        // tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the guide's text is laid out
        activity.findViewById(R.id.tv_goto_bubble).performClick();
        assertEquals(View.GONE, activity.moneyGuideLayout.getVisibility());
        // The goto button closes the money guide and selects tab 1.
        assertEquals(1, activity.viewPager.getCurrentItem());

        post(new GuideBubbleEvent(null));
        activity.bubbleLayout.performClick(); // the money guide again: its text bobs within 10 dp of its place
        float bob = activity.moneyText.getTranslationY();
        // The bob is read mid-animation, so only its range from 0 to 10 dp is checked.
        assertTrue("translationY " + bob, bob >= 0 && bob <= ScreenUtils.dp2px(10));
    }

    @Test
    public void aRightAnswerIsCountedUpToFive() {
        // Starting at 4 correct answers, one more reaches the cap of 5 shown as 4/5 and then 5/5.
        AppStorage.setSumCorrectAnswerTime(4);
        MainActivity activity = launch(null);
        activity.bottomNavigation.setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        com.weldeza.mbxq.mvp.view.fragment.AnswerQuestionFragment page = activity.answerQuestionFragment;
        assertEquals("4/5", page.mTvAnswerCount.getText().toString());
        assertTrue(page.mFlAdContainer.getChildCount() > 0);

        String[] questions = activity.getResources().getStringArray(R.array.answer_questions);
        // Picks the question at the stored index, modulo the array length, and splits it on '|';
        // the test treats field 3 as the index of the right option.
        String[] current = questions[AppStorage.getAnswerQuestionIndex() % questions.length].split("\\|");
        page.mAqView.options[Integer.parseInt(current[3])].performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("5/5", page.mTvAnswerCount.getText().toString());
        assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
        assertEquals(5, AppStorage.getSumCorrectAnswerTime());
        // After an answer the options are disabled, so no second answer can be given.
        assertFalse(page.mAqView.options[0].isEnabled());
    }
}
