package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.GoldPayAccountResponse;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hands the withdrawal tiers loaded from the server to every registered callback (held weakly;
 * registering twice is one registration).
 */
public class AccountManager {
    public static final AccountManager instance = new AccountManager();

    public final Set<GoldPayAccountCallback> callbacks = Collections.newSetFromMap(new WeakHashMap<GoldPayAccountCallback, Boolean>());

    public static AccountManager getInstance() {
        return instance;
    }

    public synchronized void addCallback(GoldPayAccountCallback callback) {
        callbacks.add(callback);
    }

    /** Delivers the list to the callbacks and to extra (when given), each once. */
    public void dispatchAccounts(List<GoldPayAccountResponse> accounts, GoldPayAccountCallback extra) {
        Set<GoldPayAccountCallback> targets;
        synchronized (this) {
            targets = new LinkedHashSet<>(callbacks);
        }
        if (extra != null) {
            targets.add(extra);
        }
        for (GoldPayAccountCallback callback : targets) {
            callback.onAccountsLoaded(accounts);
        }
    }
}
