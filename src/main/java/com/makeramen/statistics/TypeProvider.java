package com.makeramen.statistics;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * Glide app module base that can supply a RequestManagerFactory and must return the set of module
 * types.
 */
public abstract class TypeProvider extends AppGlideModule {
    /**
     * 获取配置，默认为 null
     *
     * @return config
     */
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory getConfig() {
        // Null means this module supplies no factory unless a subclass overrides this.
        return null;
    }

    /**
     * 模块的类型集合
     *
     * @return 模块的类型集合
     */
    @NonNull
    public abstract Set<Class<?>> getTypes();

}
