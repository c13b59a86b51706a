/*
 * Deprecated hook for a module to register components into Glide's Registry, given the Context and
 * Glide instance.
 */
package com.makeramen.statistics;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
    void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
