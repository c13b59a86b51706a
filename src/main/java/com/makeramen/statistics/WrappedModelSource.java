package com.makeramen.statistics;

import freemarker.template.TemplateModel;

/**
 * An adapter that can hand back the template value it wraps.
 */
public interface WrappedModelSource {
    TemplateModel getWrappedModel();
}
