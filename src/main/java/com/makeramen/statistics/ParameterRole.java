package com.makeramen.statistics;

/**
 * The role of a template node's parameter.
 */
public enum ParameterRole {
    EXPRESSION,
    MIN_FRACTION_DIGITS,
    MAX_FRACTION_DIGITS
}
