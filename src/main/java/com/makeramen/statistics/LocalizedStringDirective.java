package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class LocalizedStringDirective extends StringFunction {
    @Override
    public TemplateValue apply(String name, Environment env) {
        // Wraps the escaped name as a template scalar.
        return new SimpleScalar(StringEscaper.escape(name));
    }
}
