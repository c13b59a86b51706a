/*
 * ModelCreator that wraps any object in a new SimpleWrapper.
 */
package com.makeramen.statistics;

public final class WrapperFactory implements ModelCreator {
    @Override
    public ModelValue create(Object object, WrapperBase wrapper) {
        // The wrapper must be a ModelWrapper; any other type fails the cast.
        return new SimpleWrapper(object, (ModelWrapper) wrapper);
    }
}
