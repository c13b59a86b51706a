/*
 * Models a template as a tree of nodes that render into a FreeMarker Environment. appendChild
 * links a child both ways, postParseCleanup rebuilds the children after parsing, and accept walks
 * the tree. accept calls render, and the default render calls accept on each child in order.
 * toTemplateString rebuilds template text the same way, by joining the children's text. The
 * parameter and role accessors describe a node with no parameters, so a subclass that has
 * parameters overrides them.
 */
package com.makeramen.statistics;

import freemarker.core.Environment;
import freemarker.core.ParseException;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed template: it renders itself into the environment's output and holds its
 * child nodes.
 */
public abstract class TemplateNode {
    private final List<TemplateNode> children = new ArrayList<>();
    private TemplateNode parent;

    public int getChildCount() {
        return children.size();
    }

    @SuppressWarnings("unchecked")
    public <T> T getChild(int index) {
        return (T) children.get(index);
    }

    public void appendChild(TemplateNode child) {
        child.parent = this;
        children.add(child);
    }

    public TemplateNode getParentElement() {
        return parent;
    }

    /** Cleans up the children; a node may return a replacement for itself. */
    public TemplateNode postParseCleanup(boolean dropWSOnlyChildren) throws ParseException {
        for (int i = 0; i < children.size(); i++) {
            TemplateNode cleaned = children.get(i).postParseCleanup(dropWSOnlyChildren);
            // A child may return a new node in its place, so the parent link is set again before
            // the result takes the old child's slot.
            cleaned.parent = this;
            children.set(i, cleaned);
        }
        return this;
    }

    public boolean isIgnorable() {
        return false;
    }

    /** Executes this node. */
    public void accept(Environment env) throws TemplateException, IOException {
        render(env);
    }

    /** Writes this node's output; by default the children's. */
    public void render(Environment env) throws TemplateException, IOException {
        // Children go through accept rather than render, so a subclass that overrides accept still
        // runs for each child.
        for (TemplateNode child : children) {
            child.accept(env);
        }
    }

    public String dump(boolean canonical) {
        return toTemplateString(canonical, false);
    }

    public String toTemplateString(boolean canonical, boolean escape) {
        StringBuilder buf = new StringBuilder();
        // A node with no children gives an empty string.
        for (TemplateNode child : children) {
            buf.append(child.toTemplateString(canonical, escape));
        }
        return buf.toString();
    }

    public String getCanonicalForm() {
        return dump(true);
    }

    public String getNodeTypeSymbol() {
        return getNodeDescription();
    }

    public String getNodeDescription() {
        return getClass().getSimpleName();
    }

    public int getParameterCount() {
        return 0;
    }

    public Object getParameterValue(int index) {
        throw new IndexOutOfBoundsException();
    }

    public ParameterRole getParameterRole(int index) {
        throw new IndexOutOfBoundsException();
    }

    public ParameterRole getChildRole(int index) {
        throw new IndexOutOfBoundsException();
    }

    public boolean isNestedBlockRepeater() {
        return false;
    }

    public boolean isDynamic() {
        return false;
    }

    public boolean isConstant() {
        return false;
    }
}
