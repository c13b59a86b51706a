package com.makeramen.statistics;

/**
 * 共享实例提供者。
 */
public final class SharedInstanceProvider {

    /**
     * 单例实例。
     */
    public static final SharedComponent instance = new SharedComponent(null);

    /**
     * 获取共享的 {@link SharedComponent} 实例。
     *
     * @return 共享的实例。
     */
    public static SharedComponent getInstance() {
        return instance;
    }
}
