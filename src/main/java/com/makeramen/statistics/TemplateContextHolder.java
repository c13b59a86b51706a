/*
 * Final class whose single constructor takes a TemplateContext and has an empty body.
 */
package com.makeramen.statistics;

public final class TemplateContextHolder {

    public TemplateContextHolder(TemplateContext context) {
    }

}
