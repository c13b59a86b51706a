package com.makeramen.statistics;

/**
 * Asks the main screen to show the idiom tab.
 */
public class ShowIdiomEvent {
}
