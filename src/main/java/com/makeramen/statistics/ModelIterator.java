/*
 * Walks wrapped values one at a time; both hasNext and next may fail with TemplateModelException.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateModelException;

/**
 * Iterates over wrapped values.
 */
public interface ModelIterator {
    boolean hasNext() throws TemplateModelException;

    ModelValue next() throws TemplateModelException;
}
