/*
 * Lazily created singleton that issues three requests, each by calling the shared ApiClient
 * service and returning its Observable of BaseResponse.
 */
package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.request.MinePacketDetailRequest;
import com.weldeza.mbxq.bean.response.GetMoneyListBean;
import com.weldeza.mbxq.bean.response.MinePacketDetailResponse;
import com.weldeza.mbxq.bean.response.MinePacketToCoinResponse;

public class MinePacketApi implements MinePacketContract {

    public static MinePacketApi instance;


    public static MinePacketApi getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check under ApiLock.class stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ApiLock.class) {
                if (instance == null) {
                    instance = new MinePacketApi();
                }
            }
        }

        return instance;
    }

    public Observable<BaseResponse<MinePacketDetailResponse>> queryPacketDetail(MinePacketDetailRequest request) {
        // Each method passes its request straight through, leaving subscription, threading and
        // error handling to whoever uses the returned stream.
        return ApiClient.getService().minePacketDetail(request);
    }

    public Observable<BaseResponse<MinePacketToCoinResponse>> queryPacketToCoin(MinePacketDetailRequest request) {
        return ApiClient.getService().minePacketToCoin(request);
    }

    public Observable<BaseResponse<GetMoneyListBean>> queryNewRewardMoney(GetNewRewardRequest request) {
        return ApiClient.getService().getNewReward(request);
    }
}
