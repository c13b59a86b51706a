package com.weldeza.mbxq.mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.bean.event.EventChangeStepTarget;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.view.fragment.SetStepTargetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IUserInfoPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void updateTargetStepUpdatesServerAndCachedUserAndPostsTheEvent() {
        String uuid = backend.server.newUser("device-1").uuid;
        UserInfo cached = new UserInfo();
        cached.setUserUuid(uuid);
        cached.phone = "13800000000";
        UserManager.getInstance().saveUserInfo(cached);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SetStepTargetFragment dialog = SetStepTargetFragment.newInstance(6000);
        dialog.show(activity.getSupportFragmentManager(), "target");
        ShadowLooper.idleMainLooper();

        dialog.userInfoPresenter.updateTargetStep(10000);
        assertEquals(10000, backend.server.user(uuid).targetStep);
        UserInfo after = UserManager.getInstance().getUserInfo();
        assertEquals(10000, after.getTargetStepNumber());
        assertEquals("13800000000", after.getPhone()); // other cached fields kept
        assertEquals(10000, backend.events(EventChangeStepTarget.class).get(0).getTargetStep());
    }
}
