/*
 * Opens AccountWithdrawalActivity for a logged-in user with a million coins and checks the six
 * withdrawal tiers, starting at 0.3. A tap on withdraw must make the server record one withdrawal
 * of amount 30, take the first tier off the list and show the success fragment.
 */
package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalSuccessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void withdrawSubmitsTheFirstTierAndShowsTheSuccessDialog() {
        BackendServer.User rich = backend.loggedInUser();
        rich.coins = 1000000;
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);
        // Idles the main looper so that work posted during start-up runs before the adapter is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(6, activity.withdrawalAdapter.getItemCount());
        assertEquals("0.3", activity.withdrawalAdapter.getItem(0).getLabel());

        activity.findViewById(com.weldeza.mbxq.R.id.tvWithdrawal).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, backend.server.withdrawals.size());
        // The tier labelled "0.3" reaches the server as amount 30, a hundred times its label.
        assertEquals(30, ((Number) backend.server.withdrawals.get(0).get("amount")).intValue());
        assertEquals(5, activity.withdrawalAdapter.getItemCount());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.TAG));
    }
}
