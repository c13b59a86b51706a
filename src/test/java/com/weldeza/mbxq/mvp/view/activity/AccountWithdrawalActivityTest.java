package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.response.UserInfo;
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
        BackendServer.User rich = backend.server.newUser("dev-w");
        rich.coins = 1000000;
        UserInfo user = new UserInfo();
        user.setUserUuid(rich.uuid);
        UserManager.getInstance().saveUserInfo(user);
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(6, activity.withdrawalAdapter.getItemCount());
        assertEquals("0.3", activity.withdrawalAdapter.getItem(0).getLabel());

        activity.findViewById(com.weldeza.mbxq.R.id.tvWithdrawal).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, backend.server.withdrawals.size());
        assertEquals(30, ((Number) backend.server.withdrawals.get(0).get("amount")).intValue());
        assertEquals(5, activity.withdrawalAdapter.getItemCount());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.TAG));
    }
}
