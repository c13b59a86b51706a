/*
 * Checks that MultiClassKey compares by its three classes, with a null third class counted, and
 * that equal keys have matching hash codes.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class MultiClassKeyTest {

    @Test
    public void multiClassKeysWithTheSameClassesAreEqual() {
        MultiClassKey a = new MultiClassKey(String.class, Integer.class, null);
        MultiClassKey b = new MultiClassKey(String.class, Integer.class, null);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Long in place of null in the third slot makes the key differ.
        assertNotEquals(a, new MultiClassKey(String.class, Integer.class, Long.class));
    }
}
