package com.weldeza.mbxq.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.makeramen.statistics.CoinChangeEvent;
import com.makeramen.statistics.CoinRecordHelper;
import com.makeramen.statistics.NewUserRewardView;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.bean.response.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class INewUserRewardPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void rewardIsClaimedOnceThenRefused() {
        String uuid = backend.server.newUser("device-1").uuid;
        UserInfo user = new UserInfo();
        user.setUserUuid(uuid);
        UserManager.getInstance().saveUserInfo(user);
        INewUserRewardPresenter presenter = new INewUserRewardPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(backend.view(NewUserRewardView.class));

        presenter.requestNewUserReward();
        int reward = backend.server.newUserRewardCoin;
        assertEquals(reward, backend.server.user(uuid).coins);
        assertEquals(reward, UserManager.getInstance().getCoinNumber());
        assertEquals(reward, backend.events(CoinChangeEvent.class).get(0).getCoinNumber());
        assertEquals(reward, CoinRecordHelper.with(RuntimeEnvironment.getApplication()).getRecords().get(0).coin);
        assertEquals(Arrays.asList("dismiss()"), backend.calls);

        presenter.requestNewUserReward(); // second claim: the server refuses, the dialog shows the failure and closes
        assertEquals(reward, backend.server.user(uuid).coins);
        assertEquals(3, backend.calls.size());
        assertEquals("dismiss()", backend.calls.get(2));
    }
}
