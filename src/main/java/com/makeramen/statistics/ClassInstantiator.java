/*
 * Serializable Hutool Func0 that creates a new instance of the stored class through ReflectUtil on
 * every call, giving a separate object each time.
 */
package com.makeramen.statistics;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.lang.func.Func0;

import java.io.Serializable;

public final class ClassInstantiator implements Func0, Serializable {
    private final Class clazz;

    public ClassInstantiator(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object call() throws Exception {
        return ReflectUtil.newInstance(this.clazz);
    }

    @Override
    public Object callWithRuntimeException() {
        // Uses the Func0 default, which wraps call().
        return Func0.super.callWithRuntimeException();
    }
}
