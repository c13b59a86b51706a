package com.makeramen.statistics;

/**
 * Posted by MainActivity a short while after the system date changes.
 */
public class DateChangedEvent {
}
