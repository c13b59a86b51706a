package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;

/**
 * A template built-in applied to a string value.
 */
public abstract class StringFunction {
    public abstract TemplateModel apply(String value, Environment env) throws TemplateException;
}
