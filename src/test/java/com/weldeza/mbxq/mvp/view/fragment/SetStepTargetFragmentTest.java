package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.presenter.IConfigPresenter;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetStepTargetFragmentTest {
    BackendServer server;
    String uuid;
    FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppStorage.userInfo = null;
        AppStorage.config = null;
        server = BackendServer.start(0).pointAppHere();
        UserInfo user = new UserInfo();
        uuid = server.newUser("dev1").uuid;
        user.setUserUuid(uuid);
        UserManager.getInstance().saveUserInfo(user);
        host = Robolectric.setupActivity(FragmentActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    SetStepTargetFragment show(int target) {
        SetStepTargetFragment dialog = SetStepTargetFragment.newInstance(target);
        dialog.show(host.getSupportFragmentManager(), "target");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void theShownTargetIsSavedOnTheServer() {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setUserUuid(uuid);
        new IConfigPresenter(host).queryConfig(request);
        SetStepTargetFragment dialog = show(15000); // preselected; the list's middle entry is 10000
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(15000, server.user(uuid).targetStep);
        assertEquals(15000, UserManager.getInstance().getUserInfo().getTargetStepNumber());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void confirmWithoutAConfigClosesWithoutSaving() {
        SetStepTargetFragment dialog = show(8000);
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        assertEquals(6000, server.user(uuid).targetStep);
    }
}
