package com.makeramen.statistics;

/**
 * The object wrapper: wraps each object in a SimpleWrapper that keeps this wrapper.
 */
public class ModelWrapper implements WrapperBase {
    public ModelValue wrap(Object object) {
        return new SimpleWrapper(object, this);
    }
}
