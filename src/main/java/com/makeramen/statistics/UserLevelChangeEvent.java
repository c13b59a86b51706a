package com.makeramen.statistics;

/**
 * Posted when the user's level changes; the main screen queries the config again.
 */
public class UserLevelChangeEvent {
}
