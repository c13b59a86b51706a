package com.makeramen.statistics;

/**
 * Marker contract of ScrapingCardApi.
 */
public interface ScrapingCardContract {
}
