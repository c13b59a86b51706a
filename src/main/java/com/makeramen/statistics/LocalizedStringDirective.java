/*
 * Turns a name into a FreeMarker scalar whose text is escaped for use inside an FTL string
 * literal.
 */
package com.makeramen.statistics;

import freemarker.template.TemplateModel;
import freemarker.template.utility.StringUtil;
import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class LocalizedStringDirective extends StringFunction {
    @Override
    public TemplateModel apply(String name, Environment env) {
        return new SimpleScalar(StringUtil.FTLStringLiteralEnc(name));
    }
}
