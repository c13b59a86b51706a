package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.weldeza.mbxq.mvp.view.fragment.WithdrawTestHost;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalSuccessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountWithdrawalActivityTest {

    @After
    public void tearDown() {
        WithdrawTestHost.stopServer();
    }

    @Test
    public void withdrawSubmitsTheFirstTierAndShowsTheSuccessDialog() throws Exception {
        WithdrawTestHost.startServer(1000000);
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(6, activity.withdrawalAdapter.getItemCount());
        assertEquals("0.3", activity.withdrawalAdapter.getItem(0).getLabel());

        activity.findViewById(com.weldeza.mbxq.R.id.tvWithdrawal).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, WithdrawTestHost.server.withdrawals.size());
        assertEquals(30, ((Number) WithdrawTestHost.server.withdrawals.get(0).get("amount")).intValue());
        assertEquals(5, activity.withdrawalAdapter.getItemCount());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.TAG));
    }
}
