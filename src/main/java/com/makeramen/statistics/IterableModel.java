package com.makeramen.statistics;

import freemarker.template.TemplateModelException;

/**
 * A collection of wrapped values.
 */
public interface IterableModel {
    ModelIterator iterator() throws TemplateModelException;
}
