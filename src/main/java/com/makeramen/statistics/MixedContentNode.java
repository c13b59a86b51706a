/*
 * FreeMarker template node that holds an ordered list of child nodes and renders them one after
 * another. After parsing, a node with exactly one child is replaced by that child, and a node with
 * no children reports itself as ignorable. It takes no parameters.
 */
package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.core.ParseException;
import freemarker.template.TemplateException;

import java.io.IOException;

public final class MixedContentNode extends TemplateNode {

    public MixedContentNode() {
    }

    @Override
    public TemplateNode postParseCleanup(boolean dropWSOnlyChildren) throws ParseException {
        super.postParseCleanup(dropWSOnlyChildren);
        
        // Callers must use the returned node, because a single-child node is replaced by its
        // child.
        if (getChildCount() == 1) {
            return getChild(0);
        } else {
            return this;
        }
    }
    
    /**
     * Adds a child node to the current node.
     * 
     * @param child - the child being added
     */
    public void addChild(TemplateNode child) {
        appendChild(child);
    }

    @Override public boolean isIgnorable() {
        return getChildCount() == 0;
    }

    @Override public void accept(Environment env)
    throws TemplateException, IOException {
        final int size = getChildCount();
        // Children are rendered in insertion order into the same Environment.
        for (int i = 0; i < size; i++) {
            TemplateNode node = getChild(i);
            node.accept(env);
        }
    }

    @Override public String dump(boolean canonical) {
        // Canonical form is the children's canonical forms joined with no separator; an empty node
        // gives "".
        if (canonical) {
            StringBuffer buf = new StringBuffer();
            final int size = getChildCount();
            for (int i = 0; i < size; i++) {
                TemplateNode child = getChild(i);
                buf.append(child.getCanonicalForm());
            }
            return buf.toString();
        }
    
        // A node without a parent element is shown as "root" in non-canonical dumps.
        return getParentElement() == null ? "root" : getNodeTypeSymbol();
    }

    @Override public String getNodeTypeSymbol() {
        return "#mixed_content";
    }

    @Override public int getParameterCount() {
        return 0;
    }

    /**
     * The parameter count is zero, so every index is out of range.
     */
    @Override public Object getParameterValue(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override public ParameterRole getParameterRole(int idx) {
        throw new IndexOutOfBoundsException();
    }

    @Override public boolean isNestedBlockRepeater() {
        return false;
    }
}
