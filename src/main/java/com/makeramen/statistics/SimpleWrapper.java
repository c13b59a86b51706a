package com.makeramen.statistics;

/**
 * A wrapped object with the wrapper that wraps its parts.
 */
public class SimpleWrapper implements ModelValue {
    public final Object wrappedObject;
    public final ModelWrapper wrapper;

    public SimpleWrapper(Object object, ModelWrapper wrapper) {
        this.wrappedObject = object;
        this.wrapper = wrapper;
    }

    public ModelValue wrap(Object object) {
        return wrapper.wrap(object);
    }
}
