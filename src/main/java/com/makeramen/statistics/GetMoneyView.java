/*
 * Callbacks the withdrawal presenter drives: the withdrawal amount options, the balance and
 * exchange count, the success and error dialogs, and the progress page.
 */
package com.makeramen.statistics;

import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.response.GetListBean;

import java.util.List;

/**
 * View of IGetMoneyPresenter: the withdrawal page.
 */
public interface GetMoneyView extends IBaseView {

    void setRewardList(List<GetListBean> data);

    void removeRewardByAmount(int amount);

    void openProgressPage(GetMoneyTimeBean data);

    void showErrorDialog();

    void showSuccessDialog();

    void setBalance(int balance);

    void updateWithdrawText(int exchangeCount);
}
