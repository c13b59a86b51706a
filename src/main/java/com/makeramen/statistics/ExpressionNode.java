/*
 * Evaluates a template variable as a number by looking up its name in the freemarker Environment;
 * getCanonicalForm prints it back as that bare name.
 */
package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.template.TemplateException;
import freemarker.template.TemplateModel;
import freemarker.template.TemplateModelException;
import freemarker.template.TemplateNumberModel;

/**
 * A numerical expression of a template: the variable of the given name.
 */
public class ExpressionNode {
    public final String name;

    public ExpressionNode(String name) {
        this.name = name;
    }

    public Number evaluate(Environment env) throws TemplateException {
        TemplateModel value = env.getVariable(name);
        // A null lookup result also fails this check, so a missing variable and a non-number both
        // throw TemplateModelException with the name.
        if (!(value instanceof TemplateNumberModel)) {
            throw new TemplateModelException(name + " is not a number");
        }
        return ((TemplateNumberModel) value).getAsNumber();
    }

    public String getCanonicalForm() {
        return name;
    }
}
