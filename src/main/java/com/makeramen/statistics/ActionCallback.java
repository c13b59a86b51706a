/*
 * Callback contract with one invoke method taking no arguments and returning nothing.
 */
package com.makeramen.statistics;

public interface ActionCallback {
    void invoke();
}
