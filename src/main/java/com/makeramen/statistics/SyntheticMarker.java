/*
 * Empty class with no members, so it holds no state or behaviour.
 */
package com.makeramen.statistics;

public class SyntheticMarker {
}
