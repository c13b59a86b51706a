/*
 * Returns the given Op unchanged, for places expecting an Op transformation.
 */
package com.makeramen.statistics;

public final class OpIdentity {
    public static Op identity(Op op) {
        return op;
    }
}
