package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.AppStorage;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.ConfigManager;
import com.makeramen.statistics.ConfigReadyEvent;
import com.makeramen.statistics.EventBusManager;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.IBaseView;
import com.makeramen.statistics.SchedulerProvider;
import com.weldeza.mbxq.bean.request.QueryConfigRequest;
import com.weldeza.mbxq.bean.response.ConfigResponse;

import java.util.ArrayList;

/**
 * Queries the per-user config for MainActivity and serves the stored step-target options.
 */
public class IConfigPresenter extends BasePresenter<IBaseView> {

    public IConfigPresenter(Context context) {
        super(context);
    }

    /** Stores the answer (merged with the stored config); ConfigReadyEvent follows once it is complete. */
    public void queryConfig(QueryConfigRequest request) {
        addDisposable(ConfigManager.getInstance().query(request).compose(BaseResponseTransformer.<ConfigResponse>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(response -> {
                    if (ConfigManager.getInstance().saveConfig(response).isConfigReady()) {
                        EventBusManager.getInstance().post(new ConfigReadyEvent());
                    }
                }, throwable -> GatedLogger.logWarn("queryConfig", String.valueOf(throwable))));
    }

    /** Never null, and its list is never null: empty until the config arrives. */
    public ConfigResponse.TargetStepCfgBean getTargetStepCfg() {
        ConfigResponse.TargetStepCfgBean cfg = AppStorage.getConfig().getTargetStepCfg();
        if (cfg == null) {
            cfg = new ConfigResponse.TargetStepCfgBean();
        }
        if (cfg.cfgList == null) {
            cfg.cfgList = new ArrayList<>();
        }
        return cfg;
    }
}
