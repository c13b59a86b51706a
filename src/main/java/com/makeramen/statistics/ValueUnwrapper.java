package com.makeramen.statistics;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;

/**
 * Turns a template value back into a plain object (e.g. {@code objectWrapper::unwrap}).
 */
public interface ValueUnwrapper {
    Object unwrap(TemplateModel model) throws TemplateModelException;
}
