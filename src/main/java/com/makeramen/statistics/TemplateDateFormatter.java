package com.makeramen.statistics;

import freemarker.core.UnformattableValueException;
import freemarker.template.TemplateModelException;

import java.text.ParseException;
import java.util.Date;

/**
 * Formats a date to a string value and parses it back.
 */
public abstract class TemplateDateFormatter {

    /**
     * True if this representation depends on the current locale.
     *
     */
    public abstract boolean isLocaleSensitive();

    /**
     * Formats the given date to a string.
     *
     * @param dateModel Must be non-<code>null</code>
     * @return The string representation
     */
    public abstract String format(DateHolder dateModel) throws UnformattableValueException, TemplateModelException;

    /**
     * Inverse of format for this representation; throws ParseException when the string does not
     * match.
     */
    public abstract Date parse(String stringValue) throws ParseException;

    /**
     * Human-readable name of this representation.
     */
    public abstract String getDescription();

}
