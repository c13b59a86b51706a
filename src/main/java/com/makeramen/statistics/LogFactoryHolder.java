/*
 * Creates the default log factory on the first call and returns that same instance afterwards.
 */
package com.makeramen.statistics;

/**
 * Holds the default log factory, created on first use.
 */
public final class LogFactoryHolder {
    private static volatile AbstractLogFactory factory;

    public static AbstractLogFactory get() {
        // The volatile field and the second check inside the lock keep two threads that arrive at
        // once from both creating a factory.
        if (factory == null) {
            synchronized (LogFactoryHolder.class) {
                if (factory == null) {
                    factory = AbstractLogFactory.createDefault();
                }
            }
        }
        return factory;
    }
}
