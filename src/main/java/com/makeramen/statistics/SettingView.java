package com.makeramen.statistics;

/**
 * View of ISettingPresenter. SetUpFragment, its one view, is attached to IUserInfoPresenter too,
 * so it is that presenter's view as well.
 */
public interface SettingView extends UserInfoView {
}
