package com.makeramen.statistics;

/**
 * Session held in memory by AppStorage (user and config); refresh drops it so the next read
 * loads what is stored.
 */
public final class SessionManager {

    public static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void refresh() {
        AppStorage.userInfo = null;
        AppStorage.config = null;
    }
}
