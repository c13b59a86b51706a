package com.makeramen.statistics;

/**
 * Monitor for the lazy creation of the shared API singletons.
 */
public final class ApiLock {
}
