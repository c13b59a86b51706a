package com.makeramen.statistics;

/**
 * View of the presenter that takes this type; it needs nothing beyond IBaseView.
 */
public interface MainView extends IBaseView {
}
