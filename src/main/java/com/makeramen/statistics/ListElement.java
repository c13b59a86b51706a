package com.makeramen.statistics;

/**
 * An element of the lists that ListIteratorTransformer edits.
 */
public class ListElement {
}
