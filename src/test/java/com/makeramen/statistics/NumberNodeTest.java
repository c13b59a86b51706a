/*
 * Renders NumberNode on its own and inside MixedContentNode against a FreeMarker Environment built
 * from an empty template, with x = 3.14159 and big = 1234.5 in the data model. The locale is set
 * on that environment, and the number format follows it.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import freemarker.core.Environment;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

public class NumberNodeTest {

    private static Environment env(StringWriter out, Locale locale) throws Exception {
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_32);
        Map<String, Object> root = new HashMap<>();
        root.put("x", 3.14159);
        root.put("big", 1234.5);
        Environment env = new Template("t", "", cfg).createProcessingEnvironment(root, out);
        env.setLocale(locale);
        return env;
    }

    @Test
    public void mixedContentRendersItsNumberNodesInOrder() throws Exception {
        StringWriter out = new StringWriter();
        MixedContentNode content = new MixedContentNode();
        // The arguments 2, 2 fix the fraction digits at two, so 3.14159 prints as 3.14.
        content.addChild(new NumberNode(new ExpressionNode("x"), 2, 2));
        content.addChild(new NumberNode(new ExpressionNode("big")));
        content.accept(env(out, Locale.US));
        // Children render in insertion order with nothing between them: 3.14, then 1234.5.
        assertEquals("3.141234.5", out.toString());
    }

    @Test
    public void numberFollowsTheEnvironmentLocale() throws Exception {
        StringWriter out = new StringWriter();
        NumberNode node = new NumberNode(new ExpressionNode("x"), 2, 2);
        node.render(env(out, Locale.US));
        node.render(env(out, Locale.GERMANY));
        // Both renders write to the same writer: 3.14 in US English, then 3,14 with the German
        // decimal comma.
        assertEquals("3.143,14", out.toString());
        // The 2, 2 digit limits appear as m2M2 in the #{...} form.
        assertEquals("#{x ; m2M2}", node.toTemplateString(true, false));
        assertFalse(node.isConstant()); // its output follows the value and the locale
    }
}
