/*
 * Stateless pass-through that sends two requests through the shared ApiClient service and returns
 * each response as an Observable of BaseResponse. Unlike MinePacketApi it has no singleton
 * accessor, so callers create their own instances.
 */
package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import io.reactivex.Observable;
import com.weldeza.mbxq.bean.request.QueryScrapingCardCfgRequest;
import com.weldeza.mbxq.bean.request.ScrapingCardGameRequest;
import com.weldeza.mbxq.bean.response.QueryScrapingCardCfgResponse;
import com.weldeza.mbxq.bean.response.ScrapingCardGameResponse;

public class ScrapingCardApi implements ScrapingCardContract {

    public Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryCardConfig(QueryScrapingCardCfgRequest request) {
        return ApiClient.getService().queryScrapingCardCfg(request);
    }

    public Observable<BaseResponse<ScrapingCardGameResponse>> playScrapingCard(ScrapingCardGameRequest request) {
        return ApiClient.getService().scrapingCardGame(request);
    }
}
