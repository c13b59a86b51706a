package com.makeramen.statistics;

import cn.hutool.cache.CacheListener;
import cn.hutool.cache.Cache;
import cn.hutool.core.lang.func.Func0;

/**
 * Cache 接口默认方法的实现
 */
public final class CacheDefaults {

    /**
     * 获得值，无命中返回<code>null</code>
     *
     * @param cache 缓存
     * @param key   键
     * @return 值或<code>null</code>
     */
    public static Object get(Cache cache, Object key) {
        // true refreshes the entry's last-access time on a hit, which affects eviction in LRU and
        // timed caches.
        return cache.get(key, true);
    }

    /**
     * 获得值，无命中时由函数提供值
     *
     * @param cache 缓存
     * @param key   键
     * @param func  值不存在时提供值的函数
     * @return 值
     */
    public static Object get(Cache cache, Object key, Func0 func) {
        // func is called only on a miss, and its result is stored in the cache.
        return cache.get(key, true, func);
    }

    /**
     * 设置事件监听
     *
     * @param cache    缓存
     * @param listener 监听回调
     * @return 传入的缓存
     */
    public static Cache setListener(Cache cache, CacheListener listener) {
        return cache;
    }
}
