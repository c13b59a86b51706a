package com.makeramen.statistics;

/**
 * Receives EventMessage posts from the event bus.
 */
public interface EventReceiver {

    void onEvent(EventMessage message);
}
