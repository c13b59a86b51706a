/*
 * Class whose constructor takes an int but keeps no state.
 */
package com.makeramen.statistics;

public class SeedHolder {
    public SeedHolder(int value) {
    }
}
