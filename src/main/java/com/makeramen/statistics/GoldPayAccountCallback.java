/*
 * Callback that receives the list of gold-payment accounts once loaded, on top of BaseCallback.
 */
package com.makeramen.statistics;

import com.weldeza.mbxq.bean.response.GoldPayAccountResponse;

import java.util.List;

/**
 * 金币支付-获取账号列表回调
 *
 */
public interface GoldPayAccountCallback extends BaseCallback{

    void onAccountsLoaded(List<GoldPayAccountResponse> accounts);

}
