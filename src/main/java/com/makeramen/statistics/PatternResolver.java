package com.makeramen.statistics;

/**
 * Resolves the hidden literals the code passes in. The literals are not recoverable, so each one
 * is handed back unchanged.
 */
public final class PatternResolver {
    public static String resolve(String pattern) {
        return pattern;
    }
}
