package com.makeramen.statistics;

/**
 * Result for the main screen: finish the app, or switch to tab {@code tabIndex} (-1 keeps the tab).
 */
public class RetailEvent {
    public boolean finishApp;
    public int tabIndex = -1;
}
