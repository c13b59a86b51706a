package com.makeramen.statistics;

/**
 * View of INewUserRewardPresenter: closed once the claim is answered.
 */
public interface NewUserRewardView extends IBaseView {

    void dismiss();
}
