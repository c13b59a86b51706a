package com.makeramen.statistics;

/**
 * An app-wide message event; BaseFragment receives it as an EventReceiver.
 */
public class EventMessage {
}
