/*
 * Contract for code that changes a list of ListElement through its iterator.
 */
package com.makeramen.statistics;

import java.util.ListIterator;

public interface ListIteratorTransformer {
    void transform(ListIterator<ListElement> iterator);
}
