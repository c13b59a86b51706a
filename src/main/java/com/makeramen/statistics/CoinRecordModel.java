package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.response.CoinRecordResponse;

import io.reactivex.Observable;

/**
 * Asks the server for the user's accumulated coin total.
 */
public class CoinRecordModel {

    public Observable<BaseResponse<CoinRecordResponse>> getCoinRecord(GetNewRewardRequest request) {
        return ApiClient.getService().coinRecord(request);
    }
}
