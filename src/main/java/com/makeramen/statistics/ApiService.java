/*
 * Declares the app server's POST endpoints for Retrofit; ApiClient builds an implementation and
 * rebuilds it when the base URL setting changes. Each call sends its request object as a
 * Gson-written JSON body and returns a cold Observable of the BaseResponse envelope that
 * subscribes on the io scheduler. Nothing is sent until subscription, and results arrive off the
 * main thread. Failures come as Retrofit, Gson or IO exceptions, which ApiErrors maps to
 * ApiException codes.
 */
package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.request.BindPhoneRequest;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;
import com.weldeza.mbxq.bean.request.LoginDeviceRequest;
import com.weldeza.mbxq.bean.request.LoginUserRequest;
import com.weldeza.mbxq.bean.request.LogoutRequest;
import com.weldeza.mbxq.bean.request.MinePacketDetailRequest;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.request.QueryConfigRequestV2;
import com.weldeza.mbxq.bean.request.QueryScrapingCardCfgRequest;
import com.weldeza.mbxq.bean.request.ScrapingCardGameRequest;
import com.weldeza.mbxq.bean.request.UpdateRequest;
import com.weldeza.mbxq.bean.request.WithdrawRequest;
import com.weldeza.mbxq.bean.request.WxLoginRequest;
import com.weldeza.mbxq.bean.response.CoinRecordResponse;
import com.weldeza.mbxq.bean.response.ConfigResponse;
import com.weldeza.mbxq.bean.response.GetMoneyListBean;
import com.weldeza.mbxq.bean.response.GoldPayAccountResponse;
import com.weldeza.mbxq.bean.response.MinePacketDetailResponse;
import com.weldeza.mbxq.bean.response.MinePacketToCoinResponse;
import com.weldeza.mbxq.bean.response.NewUserRewardResponse;
import com.weldeza.mbxq.bean.response.QueryScrapingCardCfgResponse;
import com.weldeza.mbxq.bean.response.ScrapingCardGameResponse;
import com.weldeza.mbxq.bean.response.UserInfo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's calls (JSON bodies, answers in the BaseResponse envelope). Paths are relative
 * to ApiClient's base URL.
 */
public interface ApiService {

    /**
     * Paths have no leading slash, so they resolve under the base URL's path; getBaseUrl adds the
     * trailing slash this needs.
     */
    @POST("user/loginDevice")
    Observable<BaseResponse<UserInfo>> loginDevice(@Body LoginDeviceRequest request);

    @POST("user/loginUser")
    Observable<BaseResponse<UserInfo>> loginUser(@Body LoginUserRequest request);

    @POST("user/loginWx")
    Observable<BaseResponse<UserInfo>> loginWx(@Body WxLoginRequest request);

    @POST("user/logout")
    Observable<BaseResponse<String>> logout(@Body LogoutRequest request);

    @POST("user/update")
    Observable<BaseResponse<UserInfo>> update(@Body UpdateRequest request);

    @POST("user/bindPhone")
    Observable<BaseResponse<UserInfo>> bindPhone(@Body BindPhoneRequest request);

    /**
     * coinRecord, newUserReward, getNewReward, withdrawRecords and withdrawAccounts all send the
     * same GetNewRewardRequest type; only the path tells them apart.
     */
    @POST("coin/record")
    Observable<BaseResponse<CoinRecordResponse>> coinRecord(@Body GetNewRewardRequest request);

    @POST("reward/newUser")
    Observable<BaseResponse<NewUserRewardResponse>> newUserReward(@Body GetNewRewardRequest request);

    @POST("reward/list")
    Observable<BaseResponse<GetMoneyListBean>> getNewReward(@Body GetNewRewardRequest request);

    /**
     * Both config queries return ConfigResponse and differ only in path and request type.
     */
    @POST("config/query")
    Observable<BaseResponse<ConfigResponse>> queryConfig(@Body QueryConfigRequest request);

    @POST("config/queryV2")
    Observable<BaseResponse<ConfigResponse>> queryConfigV2(@Body QueryConfigRequestV2 request);

    /**
     * Detail and conversion share one request type.
     */
    @POST("packet/detail")
    Observable<BaseResponse<MinePacketDetailResponse>> minePacketDetail(@Body MinePacketDetailRequest request);

    @POST("packet/toCoin")
    Observable<BaseResponse<MinePacketToCoinResponse>> minePacketToCoin(@Body MinePacketDetailRequest request);

    @POST("card/config")
    Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(@Body QueryScrapingCardCfgRequest request);

    @POST("card/play")
    Observable<BaseResponse<ScrapingCardGameResponse>> scrapingCardGame(@Body ScrapingCardGameRequest request);

    /**
     * Submitting returns one GetMoneyTimeBean, while withdrawRecords returns a list of the same
     * type.
     */
    @POST("withdraw/submit")
    Observable<BaseResponse<GetMoneyTimeBean>> withdraw(@Body WithdrawRequest request);

    /**
     * Gson reads the list through the generic return type; a missing data field leaves getData()
     * null.
     */
    @POST("withdraw/records")
    Observable<BaseResponse<List<GetMoneyTimeBean>>> withdrawRecords(@Body GetNewRewardRequest request);

    @POST("withdraw/accounts")
    Observable<BaseResponse<List<GoldPayAccountResponse>>> withdrawAccounts(@Body GetNewRewardRequest request);

    /**
     * Takes a plain map instead of a request bean: Gson writes each entry as a JSON string field.
     */
    @POST("report/launch")
    Observable<BaseResponse<String>> reportLaunch(@Body Map<String, String> deviceInfo);
}
