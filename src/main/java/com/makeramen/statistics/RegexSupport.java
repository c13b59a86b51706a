package com.makeramen.statistics;

/**
 * Regular-expression built-ins of the templates.
 */
public final class RegexSupport {
    /** The result of a match, owner of the group sequence (RegexGroupModel). */
    public static class MatchModel {
    }
}
