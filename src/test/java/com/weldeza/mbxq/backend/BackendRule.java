package com.weldeza.mbxq.backend;

import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.EventBusManager;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.bean.response.UserInfo;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test set-up for server-backed tests: the backend stand-in on 127.0.0.1 with the app pointed at it,
 * synchronous Rx, a clean local user, and a recorder of bus events and of view calls.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;
    public final List<Object> events = new ArrayList<>();
    public final List<String> calls = new ArrayList<>();
    /** Presenters hold their view weakly: the rule keeps each recording view alive. */
    public final List<Object> views = new ArrayList<>();

    public class Recorder {
        @org.greenrobot.eventbus.Subscribe
        public void on(Object event) {
            events.add(event);
        }
    }

    public final Recorder recorder = new Recorder();

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0).pointAppHere();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        AppStorage.userInfo = null;
        AppStorage.config = null;
        EventBusManager.getInstance().register(recorder);
    }

    @Override
    protected void after() {
        EventBusManager.getInstance().unregister(recorder);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
    }

    /** A new user on the server, kept by the app as its logged-in user. */
    public BackendServer.User loggedInUser() {
        BackendServer.User user = server.newUser("device-1");
        UserInfo info = new UserInfo();
        info.setUserUuid(user.uuid);
        UserManager.getInstance().saveUserInfo(info);
        return user;
    }

    /** A view of the given type that records each call as "name(arg, ...)". */
    public <V> V view(Class<V> type) {
        V view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName()).append('(');
            for (int i = 0; args != null && i < args.length; i++) {
                call.append(i > 0 ? ", " : "").append(args[i]);
            }
            calls.add(call.append(')').toString());
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : null;
        }));
        views.add(view);
        return view;
    }

    public <E> List<E> events(Class<E> type) {
        List<E> list = new ArrayList<>();
        for (Object e : events) {
            if (type.isInstance(e)) {
                list.add(type.cast(e));
            }
        }
        return list;
    }
}
