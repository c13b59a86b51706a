package com.makeramen.statistics;

/**
 * Marker contract of MinePacketApi.
 */
public interface MinePacketContract {
}
