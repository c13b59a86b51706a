package com.makeramen.statistics;

/** Posted when an ad show (the red-bag result page) is over; red-bag screens close on it. */
public class AdShowEvent {
}
