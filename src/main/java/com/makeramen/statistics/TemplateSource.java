/*
 * Result of a template lookup. Found holds a non-null name and source, and answers exists with
 * true. Missing is a shared instance that returns null for both and answers false. of chooses
 * between them by whether the source is null, so callers test exists instead of checking for null.
 */
package com.makeramen.statistics;

import freemarker.template.utility.NullArgumentException;

/**
 * 指示找到对应的 Template
 */
public abstract class TemplateSource {

    public static final class Found extends TemplateSource {

        public final String name;
        public final Object source;

        public Found(String name, Object source) {
            // Null name or source is rejected here. A source that is itself a TemplateSource is
            // also rejected, so results are never nested.
            NullArgumentException.check("templateName", name);
            NullArgumentException.check("templateSource", source);
            if (source instanceof TemplateSource) {
                throw new IllegalArgumentException();
            }
            this.name = name;
            this.source = source;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Object getSource() {
            return source;
        }

        @Override
        public boolean exists() {
            return true;
        }
    }

    // ---------------------------------------------------------------------------------------------

    public static final class Missing extends TemplateSource {

        /**
         * Shared instance returned by getInstance; the public constructor can still make others.
         */
        public static final Missing INSTANCE = new Missing();

        public Missing() {
        }

        public static Missing getInstance() {
            return INSTANCE;
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public Object getSource() {
            return null;
        }

        @Override
        public boolean exists() {
            return false;
        }
    }

    /**
     * For example, of("a", null) gives Missing and drops the name, while of(null, x) throws in the
     * Found constructor.
     */
    public static TemplateSource of(String name, Object source) {
        return source != null
                ? new Found(name, source)
                : Missing.getInstance();
    }

    public static TemplateSource missing() {
        return Missing.getInstance();
    }

    public TemplateSource() {
    }

    /**
     * Returns the template name, or null if the template was not found.
     */
    public abstract String getName();

    /**
     * Returns the template source, or null if the template was not found.
     */
    public abstract Object getSource();

    /**
     * Returns whether the underlying template exists.
     */
    public abstract boolean exists();
}
