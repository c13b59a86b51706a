/*
 * Sends the new-user reward claim to the shared API service and returns its Observable unchanged;
 * the caller subscribes and reads the BaseResponse.
 */
package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.response.NewUserRewardResponse;

import io.reactivex.Observable;

/**
 * Claims the new-user reward.
 */
public class NewUserRewardModel {

    public Observable<BaseResponse<NewUserRewardResponse>> getNewUserReward(GetNewRewardRequest request) {
        return ApiClient.getService().newUserReward(request);
    }
}
