/*
 * Checks the refusal path of INewUserRewardPresenter. The server user is marked as already
 * claimed, so a request must leave the local coin count at 0 and make the view show one toast and
 * then dismiss, with no other calls.
 */
package com.weldeza.mbxq.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.makeramen.statistics.NewUserRewardView;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The claim itself is MainActivityTest's new-user red bag; this is its refusal. */
@RunWith(RobolectricTestRunner.class)
public class INewUserRewardPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aRefusedClaimShowsTheFailureAndClosesWithoutCoins() {
        BackendServer.User claimed = backend.loggedInUser();
        // Set on the server's user object, so the refusal can only come from the server's answer.
        claimed.newUserRewardClaimed = true;
        INewUserRewardPresenter presenter = new INewUserRewardPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(backend.view(NewUserRewardView.class));

        presenter.requestNewUserReward();
        assertEquals(0, UserManager.getInstance().getCoinNumber());
        // The toast text is read from the app's resources by id, and the whole-list equality also
        // fixes the order and rules out any extra view call.
        assertEquals(Arrays.asList("showToast(" + RuntimeEnvironment.getApplication().getString(2131689859) + ")", "dismiss()"),
                backend.calls);
    }
}
