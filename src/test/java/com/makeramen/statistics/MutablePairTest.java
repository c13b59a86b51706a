package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MutablePairTest {

    @Test
    public void mutablePairsWithEqualValuesFindEachOther() {
        MutablePair<String> a = new MutablePair<>();
        a.setValues("a", "b");
        MutablePair<String> b = new MutablePair<>();
        b.setValues("a", "b");
        Map<MutablePair<String>, Integer> map = new HashMap<>();
        map.put(a, 1);
        assertEquals(Integer.valueOf(1), map.get(b));
        b.setValues("b", "a");
        assertNotEquals(a, b);
    }
}
