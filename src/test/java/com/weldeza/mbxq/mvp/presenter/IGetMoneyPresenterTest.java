package com.weldeza.mbxq.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.makeramen.statistics.GetMoneyView;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IGetMoneyPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void withdrawalIsRefusedForTheBalanceThenAsTheSecondOfTheDay() {
        BackendServer.User user = backend.loggedInUser();
        user.coins = 60000;
        IGetMoneyPresenter presenter = new IGetMoneyPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(backend.view(GetMoneyView.class));

        presenter.withdraw(null, 1000); // needs 100000 coins
        // The refusal is the first recorded view call, and the server balance is untouched.
        assertEquals("showErrorDialog()", backend.calls.get(0));
        assertEquals(60000, user.coins);

        presenter.withdraw(null, 500); // covered: paid out, balance falls
        // Paying 500 takes 50000 coins, 60000 down to 10000, which is 100 coins per unit, the same
        // rate by which 1000 needs 100000.
        assertEquals(10000, user.coins);
        assertTrue(backend.calls.contains("removeRewardByAmount(500)"));
        assertEquals(1, backend.server.withdrawals.size());

        presenter.withdraw(null, 30); // covered, but the second withdrawal today
        // 30 would cost 3000, which 10000 covers, so only the once-a-day rule stops it; the toast
        // is the last recorded call.
        assertEquals(10000, user.coins);
        assertEquals("showToast(每天只能提现一次，明天再来吧)", backend.calls.get(backend.calls.size() - 1));
    }
}
