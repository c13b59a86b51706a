package com.makeramen.statistics;

/**
 * Model of the walk history page; it holds no data of its own.
 */
public class WalkHistoryModel {
}
