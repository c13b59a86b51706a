package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

public class EnvironmentTemplateModel implements TemplateHash {
    public final Environment environment;

    public EnvironmentTemplateModel(Environment environment) {
        this.environment = environment;
    }

    // Tries two environment scopes before the final fallback lookup.
    @Override
    public TemplateValue get(String key) throws TemplateModelException {
        TemplateValue result = Environment.RB(this.environment).get(key);
        if (result == null) {
            result = Environment.KV(this.environment).get(key);
        }
        if (result == null) {
            result = this.environment.tD().hH(key);
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
