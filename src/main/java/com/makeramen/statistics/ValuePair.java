/*
 * Holds two values fixed at construction, either of which may be null; of builds the same pair
 * with the types inferred.
 */
package com.makeramen.statistics;

/**
 * An immutable pair of two values.
 */
public final class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> ValuePair<A, B> of(A first, B second) {
        return new ValuePair<>(first, second);
    }
}
