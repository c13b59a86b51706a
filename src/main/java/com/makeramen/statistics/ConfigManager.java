package com.makeramen.statistics;

import com.evvemex.base.framework.BaseResponse;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.request.QueryConfigRequestV2;
import com.weldeza.mbxq.bean.response.ConfigResponse;

import io.reactivex.Observable;

/**
 * The remote config: query v1 (per user) and v2 (per app), merged into the stored config.
 */
public class ConfigManager {
    public static ConfigManager instance;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ApiLock.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public Observable<BaseResponse<ConfigResponse>> query(QueryConfigRequest request) {
        return ApiClient.getService().queryConfig(request);
    }

    public Observable<BaseResponse<ConfigResponse>> queryV2(QueryConfigRequestV2 request) {
        return ApiClient.getService().queryConfigV2(request);
    }

    /**
     * Fills the parts the response lacks from the stored config, stores the result and returns it;
     * it is ready once both the v1 and the v2 part are in.
     */
    public ConfigResponse saveConfig(ConfigResponse response) {
        ConfigResponse stored = AppStorage.getConfig();
        if (response.targetStepCfg == null) {
            response.targetStepCfg = stored.targetStepCfg;
        }
        if (response.idiomDisplayAdPercent == null) {
            response.idiomDisplayAdPercent = stored.idiomDisplayAdPercent;
        }
        AppStorage.setConfig(response);
        return response;
    }
}
