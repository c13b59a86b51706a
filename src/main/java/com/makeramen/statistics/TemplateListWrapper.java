/*
 * Presents a FreeMarker sequence as a read-only java.util.List, unwrapping each element through
 * the supplied ValueUnwrapper on access while still exposing the original sequence.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateModel;
import freemarker.template.TemplateSequenceModel;
import freemarker.template.TemplateModelException;
import freemarker.template.utility.UndeclaredThrowableException;

import java.util.AbstractList;

public class TemplateListWrapper extends AbstractList
        implements WrappedModelSource {
    public final TemplateSequenceModel sequence;
    public final ValueUnwrapper objectWrapper;

    public TemplateListWrapper(TemplateSequenceModel sequence, ValueUnwrapper objectWrapper) {
        this.sequence = sequence;
        this.objectWrapper = objectWrapper;
    }

    public TemplateSequenceModel getSequence() {
        return this.sequence;
    }

    @Override
    public Object get(int index) {
        try {
            // Elements are unwrapped on every get, not cached, so repeated reads repeat the
            // conversion.
            return this.objectWrapper.unwrap(this.sequence.get(index));
        } catch (TemplateModelException tme) {
            // List methods cannot throw checked exceptions, so template errors surface as an
            // unchecked UndeclaredThrowableException.
            throw new UndeclaredThrowableException(tme);
        }
    }

    @Override
    public int size() {
        try {
            // Size is asked of the sequence on each call rather than stored.
            return this.sequence.size();
        } catch (TemplateModelException tme) {
            throw new UndeclaredThrowableException(tme);
        }
    }

    @Override
    public TemplateModel getWrappedModel() {
        return this.sequence;
    }
}
