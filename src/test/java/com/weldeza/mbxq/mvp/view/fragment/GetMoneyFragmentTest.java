/*
 * Drives the withdraw page through the real main screen against the fake backend held by
 * BackendRule. open writes the logged-in user's coin balance on the fake server and then pushes
 * the page. withdraw taps a tier and then the withdraw button. Each test then checks the page, the
 * screen or dialog that follows, the server's withdrawal list and AppStorage. Every test calls
 * open first: withdraw reads page, and tearDown needs the controller that open stores in main.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.widget.TextView;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetMoneyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    ActivityController<MainActivity> main;
    MainActivity host;
    GetMoneyFragment page;

    /** The withdraw page over the main screen, as the app opens it, for the logged-in user holding coins. */
    void open(int coins) {
        // setup() runs the activity to resumed before the user's uuid is read, and that uuid picks
        // the server-side record the page will load its balance from.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        host = main.get();
        // The balance is written before the page is created, so its first load sees it; with
        // 123456 the balance label reads "123456".
        backend.server.user(UserManager.getInstance().getUserInfo().getUserUuid()).coins = coins;
        page = GetMoneyFragment.newInstance();
        host.startFragment(null, page);
        // Runs the posted fragment transaction and the load callbacks; without it the adapter and
        // the balance text would still be empty when the asserts run.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the tier of the given amount (fen), then the withdraw button, and lets the ad finish. */
    void withdraw(int amount) {
        // Clicks every tier whose amount matches. Amounts are in fen, so 30 is the tier shown as
        // "0.3元" and 500 is 5元.
        for (int i = 0; i < page.mAdapter.getItemCount(); i++) {
            if (page.mAdapter.getItem(i).getAmount() == amount) {
                page.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        page.mLayoutWithdraw.performClick();
        // The AdManager stub posts the ad's close task to the main looper, so this idle is what
        // runs it and the withdraw request that follows.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Tears down the activity that open built.
        main.pause().stop().destroy();
    }

    @Test
    public void tiersAndBalanceLoadIntoTheGrid() {
        open(123456);
        assertEquals(6, page.mAdapter.getItemCount());
        // Six tiers at three per row make two rows.
        assertEquals(3, ((GridLayoutManager) page.mRecyclerView.getLayoutManager()).getSpanCount());
        TextView first = page.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        assertEquals("0.3元", first.getText().toString());
        assertEquals("123456", page.mTvBalance.getText().toString());
    }

    @Test
    public void aPendingWithdrawalOpensTheProgressPageWithBothTimes() {
        open(100000);
        // With 100000 coins, 5元 leaves 50000, so the test's numbers imply 10000 coins a yuan.
        withdraw(500);

        assertEquals(1, backend.server.withdrawals.size());
        // The tier just used is expected to leave the grid, taking it from 6 items to 5.
        assertEquals(5, page.mAdapter.getItemCount());
        assertEquals("50000", page.mTvBalance.getText().toString());
        GetMoneyIngFragment ing = (GetMoneyIngFragment) host.currentFragment;
        assertEquals("已提交5元提现申请", ing.mTvSubmit.getText().toString());
        // Both times are compared verbatim with the strings on the server's withdrawal record.
        assertEquals(backend.server.withdrawals.get(0).get("submitTime"), ing.mTvSubmitTime.getText().toString());
        assertEquals(backend.server.withdrawals.get(0).get("paymentTime"), ing.mTvDealTime.getText().toString());
        assertTrue(AppStorage.getLastGetMoneyTime() > 0);

        // The record row on the withdraw page is tapped after the progress page is pushed; the
        // record list must hold the one withdrawal.
        page.mRecordLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((GetRecordFragment) host.currentFragment).mRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theRulesPageOpensAndBackClosesIt() {
        open(0);
        GetMoneyExplanationFragment rules = GetMoneyExplanationFragment.newInstance();
        // Unlike open, this passes page as the fragment the rules page is opened from.
        host.startFragment(page, rules);
        ShadowLooper.idleMainLooper();
        rules.getView().findViewById(R.id.btn_back).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rules.isAdded());
    }

    @Test
    public void confirmingTheErrorDialogTakesMainActivityBackToTheWalkTab() {
        open(0);
        // Tab 3 is selected first so that confirming can be seen moving the pager back to item 0.
        // With 0 coins the 0.3元 tier is not covered, so the error dialog appears.
        host.bottomNavigation.setCurrentTab(3);
        withdraw(30);

        GetMoneyErrorDialog dialog = (GetMoneyErrorDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(0, host.viewPager.getCurrentItem());
        assertFalse(page.isAdded());
    }

    @Test
    public void aTierTheBalanceDoesNotCoverOpensTheErrorDialogWithoutWithdrawing() {
        // At 10000 coins a yuan, 0.3元 needs 3000 coins, so 2999 is one coin short.
        open(2999);
        withdraw(30);

        assertTrue(backend.server.withdrawals.isEmpty());
        GetMoneyErrorDialog dialog = (GetMoneyErrorDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        dialog.dismiss(); // a second dismiss is harmless
    }

    @Test
    public void aSecondWithdrawalTheSameDayIsRefused() {
        open(100000);
        // The first withdrawal succeeds and shows the success dialog. The second one the same day
        // must be refused with a toast, leaving one record on the server.
        withdraw(30);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneySuccessDialog);
        withdraw(500);

        assertEquals(1, backend.server.withdrawals.size());
        assertEquals("今日已提现，请明天再来", ShadowToast.getTextOfLatestToast());
    }
}
