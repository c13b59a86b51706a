/*
 * Checks that MutablePair's equality and hash follow its current values. It also checks that a
 * pair equals a support Pair with the same values, so it can look up Pair-keyed entries.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.util.Pair;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MutablePairTest {

    @Test
    public void mutablePairsWithEqualValuesAreEqualKeys() {
        MutablePair<String> a = new MutablePair<>();
        a.setValues("x", null);
        MutablePair<String> b = new MutablePair<>();
        b.setValues("x", null);
        assertEquals(a, b);
        // Equal pairs collapse to one set entry, which needs matching hash codes.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
        assertEquals(a, Pair.create("x", null)); // still a lookup key for a Pair
        // Changing values changes equality, so a pair must not be changed while it is a key in a
        // hash set or map.
        b.setValues("x", "y");
        assertNotEquals(a, b);
    }
}
