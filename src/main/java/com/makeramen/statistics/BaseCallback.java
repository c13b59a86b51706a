package com.makeramen.statistics;

/**
 * Base of the view callbacks.
 */
public interface BaseCallback extends IBaseView {
}
