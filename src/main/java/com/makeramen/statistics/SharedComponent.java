package com.makeramen.statistics;

/**
 * The shared component SharedInstanceProvider hands out; the marker parameter only selects this
 * constructor.
 */
public class SharedComponent {
    public SharedComponent(SyntheticMarker marker) {
    }
}
