package com.makeramen.statistics;

/**
 * Posted on the event bus by CacheDialogFragment once the cache is cleared; SetUpFragment refreshes the size.
 */
public class ClearCacheEvent {
}
