package com.weldeza.mbxq.mvp.view.fragment;

import com.components.BaseMvpActivity;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.response.UserInfo;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * A bare BaseMvpActivity to host the withdraw screens (in the app MainActivity hosts them), plus
 * the stand-in server with one logged-in user holding {@code coins}.
 */
public class WithdrawTestHost extends BaseMvpActivity {
    @Override
    public int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    public static BackendServer server;
    public static String uuid;

    public static void startServer(int coins) throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppStorage.userInfo = null;
        AppStorage.config = null;
        server = BackendServer.start(0).pointAppHere();
        uuid = server.newUser("dev-w").uuid;
        server.user(uuid).coins = coins;
        UserInfo user = new UserInfo();
        user.setUserUuid(uuid);
        UserManager.getInstance().saveUserInfo(user);
    }

    public static void stopServer() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }
}
