/*
 * Evaluates expressions with an Apache Commons JEXL engine built once with a 512-entry expression
 * cache, strict mode, and errors thrown rather than silenced.
 */
package com.makeramen.statistics;

import cn.hutool.extra.expression.ExpressionEngine;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.MapContext;
import java.util.Collection;
import java.util.Map;
import org.apache.commons.jexl3.JexlBuilder;

public class JexlEngineConfigurator implements ExpressionEngine {
    public final JexlEngine engine;

    public JexlEngineConfigurator() {
        engine = new JexlBuilder().cache(512).strict(true).silent(false).create();
    }

    @Override
    public Object eval(String expression, Map<String, Object> context, Collection<Class<?>> allowClassSet) {
        // The caller's map becomes the variable context for this single evaluation.
        return engine.createExpression(expression).evaluate(new MapContext(context));
    }
}
