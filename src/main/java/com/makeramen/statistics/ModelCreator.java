package com.makeramen.statistics;

/**
 * Creates the wrapped value for an object.
 */
public interface ModelCreator {
    ModelValue create(Object object, WrapperBase wrapper);
}
