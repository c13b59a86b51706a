/*
 * Exposes a FreeMarker Environment as a hash model, resolving names through the environment's
 * scopes in a fixed order and never reporting itself as empty.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateHashModel;
import freemarker.template.TemplateModel;
import freemarker.core.Environment;
import freemarker.template.TemplateModelException;

public class EnvironmentTemplateModel implements TemplateHashModel {
    public final Environment environment;

    public EnvironmentTemplateModel(Environment environment) {
        this.environment = environment;
    }

    // Tries two environment scopes before the final fallback lookup.
    @Override
    public TemplateModel get(String key) throws TemplateModelException {
        // Order is global namespace, then data model, then the configuration's shared variables;
        // the first non-null result wins, and null is returned when none has the key.
        TemplateModel result = this.environment.getGlobalNamespace().get(key);
        if (result == null) {
            result = this.environment.getDataModel().get(key);
        }
        if (result == null) {
            result = this.environment.getConfiguration().getSharedVariable(key);
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }
}
