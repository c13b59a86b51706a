package com.weldeza.mbxq.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.CoinCounter;
import com.makeramen.statistics.ConfigReadyEvent;
import com.makeramen.statistics.LoginView;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.backend.BackendServer;
import com.weldeza.mbxq.bean.event.LoginEvent;
import com.weldeza.mbxq.bean.response.ConfigResponse;
import com.weldeza.mbxq.bean.response.UserInfo;
import com.weldeza.mbxq.mvp.view.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each call makes a new proxy view, but every proxy appends to the same backend.calls list, so
     * calls from all presenters in a test add up in order.
     */
    LoginPresenter presenter() {
        LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(backend.view(LoginView.class));
        return presenter;
    }

    /**
     * The tests assert null here after a login is cleared, so these assertions rely on getUserInfo
     * returning an object even then.
     */
    String storedUuid() {
        return UserManager.getInstance().getUserInfo().getUserUuid();
    }

    @Test
    public void silentLoginGoesByDeviceThenByUuidAndRefreshesCoins() {
        // No user is stored yet, so this first check logs in by device and saves the new uuid.
        presenter().checkLoginState();
        String uuid = storedUuid();
        assertNotNull(uuid);
        BackendServer.User user = backend.server.user(uuid);
        // Coins change on the server only, so the local values checked below can only come from
        // the second login's refresh.
        user.coins = 300;
        user.accumulated = 700;

        presenter().checkLoginState(); // still a guest: logs in again by uuid
        assertEquals(uuid, storedUuid());
        // Still one server user: the uuid login reused the guest instead of creating another.
        assertEquals(1, backend.server.users.size());
        assertEquals(300, UserManager.getInstance().getCoinNumber());
        assertEquals(700, CoinCounter.getInstance().getAccumulatedCoins());
        // Index 1 is the second recorded view call; only its first 13 characters, the method name
        // "onLoginResult", are compared, because the arguments vary.
        assertEquals("onLoginResult", backend.calls.get(1).substring(0, 13));
    }

    @Test
    public void eachInstallLogsInByDeviceAsItsOwnGuest() {
        presenter().loginByDevice();
        String first = storedUuid();
        presenter().loginByDevice();
        // A second device login from the same install gets the same uuid back.
        assertEquals(first, storedUuid());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit(); // a new install
        presenter().loginByDevice();
        // With the default preferences wiped, the device login gets a different uuid and the
        // server now holds two users.
        assertNotEquals(first, storedUuid());
        assertEquals(2, backend.server.users.size());
    }

    @Test
    public void uuidLoginClearsTheUserOnRefusalButKeepsItOnNetworkError1002() {
        UserInfo stale = new UserInfo();
        stale.setUserUuid("unknown-uuid");
        UserManager.getInstance().saveUserInfo(stale);
        presenter().checkLoginState(); // server: 4004
        // A refused uuid login leaves the stored user without a uuid.
        assertNull(storedUuid());

        UserManager.getInstance().saveUserInfo(stale);
        backend.server.stop(); // network failure: 1002 keeps the login state for the next start
        presenter().checkLoginState();
        assertEquals("unknown-uuid", storedUuid());
        // Both the refusal and the network error call onLoginFailed on the view.
        assertEquals(2, backend.calls.stream().filter(c -> c.equals("onLoginFailed()")).count());
    }

    @Test
    public void wechatLoginFromLoginActivitySavesUserPostsLoginEventAndLoadsMergedConfig() {
        presenter().loginByDevice();
        String guestUuid = storedUuid();
        // setup() brings the activity to resumed, and newIntent then hands it the WeChat answer.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.newIntent(wechatAnswer("wx-a.1"));

        UserInfo user = UserManager.getInstance().getUserInfo();
        assertEquals(guestUuid, user.getUserUuid()); // the guest became the WeChat user
        assertNotNull(user.getWeixinOpenid());
        // BackendRule's recorder saw exactly one LoginEvent on the bus.
        assertEquals(1, backend.events(LoginEvent.class).size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); // config loads 50 ms later
        ConfigResponse config = AppStorage.getConfig();
        assertTrue(config.isConfigReady());
        assertEquals(backend.server.stepTargets.size(), config.getTargetStepCfg().getCfgList().size()); // from v1
        assertEquals(backend.server.idiomDisplayAdPercent, config.getIdiomDisplayAdPercent());          // from v2
        assertEquals(1, backend.events(ConfigReadyEvent.class).size()); // only once both parts are in
        // LoginActivity finishes itself once the WeChat login is done.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void wechatLoginErrorsAreMappedTo1001And1002AndClearTheLogin() {
        presenter().loginByDevice();
        // The next server answer is not JSON, which must give the parse-error toast and clear the
        // login.
        backend.server.nextRawAnswer = "<html>not json</html>";
        presenter().loginByWechat("code-2");
        assertNull(storedUuid());
        assertTrue(backend.calls.contains("showToast(数据解析错误)"));

        presenter().loginByDevice();
        // With the server stopped the request fails at the network level and gets the network
        // toast instead.
        backend.server.stop();
        presenter().loginByWechat("code-3");
        assertNull(storedUuid());
        assertTrue(backend.calls.contains("showToast(网络连接失败，请检查网络)"));
    }

    @Test
    public void aWechatAccountSignsInAgainAfterLogoutToItsOwnUserAndCoins() {
        presenter().loginByDevice();
        // Here the answer is the activity's starting intent, not a new intent as in the test
        // above.
        Robolectric.buildActivity(LoginActivity.class, wechatAnswer("wx-b.1")).setup();
        String uuid = storedUuid();
        backend.server.user(uuid).coins = 800;
        // Logout clears only the local user; the server keeps the account with its 800 coins.
        presenter().logout();
        assertNull(storedUuid());

        presenter().loginByDevice();
        Robolectric.buildActivity(LoginActivity.class, wechatAnswer("wx-b.2")).setup();
        // A new code for the same account, after a fresh device login, returns the original uuid
        // and its server coins.
        assertEquals(uuid, storedUuid());
        assertEquals(800, UserManager.getInstance().getCoinNumber());

        presenter().loginByWechat("wx-b.2"); // a code is good once
        assertNull(storedUuid());
        // An empty code fails too, so with the reused code there are two authorization-failure
        // toasts.
        presenter().loginByWechat("");
        assertEquals(2, backend.calls.stream().filter(c -> c.equals("showToast(微信授权失败，请重试)")).count());
    }

    /**
     * Wraps a code in the intent extra that these tests hand to LoginActivity.
     */
    static Intent wechatAnswer(String code) {
        return new Intent().putExtra("_wxapi_sendauth_resp_token", code);
    }
}
