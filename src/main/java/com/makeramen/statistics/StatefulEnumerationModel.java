/*
 * Wraps an Enumeration as a template collection that can be walked only once. iterator() returns
 * this object and marks it used, and a second call throws. hasNext and next read the enumeration
 * directly, and each element is wrapped through SimpleWrapper's wrap.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateModelException;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class StatefulEnumerationModel extends SimpleWrapper implements ModelIterator, IterableModel {

    public boolean iterated = false;

    public StatefulEnumerationModel(Enumeration e, ModelWrapper ow) {
        super(e, ow);
    }

    @Override
    public boolean hasNext() {
        return ((Enumeration)wrappedObject).hasMoreElements();
    }

    @Override
    public ModelIterator iterator() throws TemplateModelException {
        // The lock keeps two concurrent calls from both passing the check.
        synchronized (this) {
            if (iterated) {
                throw new TemplateModelException("This collection is stateful and can not be iterated over the second time.");
            }
            iterated = true;
            return this;
        }
    }

    @Override
    public ModelValue next() throws TemplateModelException {
        try {
            return wrap(((Enumeration<?>)wrappedObject).nextElement());
        } catch (NoSuchElementException e) {
            // A read past the end becomes a TemplateModelException rather than a
            // NoSuchElementException.
            throw new TemplateModelException("No more elements in the enumeration.");
        }

    }
}
