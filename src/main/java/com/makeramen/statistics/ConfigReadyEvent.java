package com.makeramen.statistics;

/**
 * Posted when both config parts (v1 and v2) are stored.
 */
public class ConfigReadyEvent {
}
