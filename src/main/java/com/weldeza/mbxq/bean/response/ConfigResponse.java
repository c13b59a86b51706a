package com.weldeza.mbxq.bean.response;

import java.util.List;

/**
 * Remote config. Query v1 (per user) brings the step-target options, query v2 (per app) the idiom
 * ad percent; ConfigManager merges both into the stored one, which is ready once both parts are in.
 */
public class ConfigResponse {
    public TargetStepCfgBean targetStepCfg;
    public Integer idiomDisplayAdPercent;

    public TargetStepCfgBean getTargetStepCfg() {
        return targetStepCfg;
    }

    public int getIdiomDisplayAdPercent() {
        return idiomDisplayAdPercent == null ? 0 : idiomDisplayAdPercent;
    }

    public boolean isConfigReady() {
        return targetStepCfg != null && idiomDisplayAdPercent != null;
    }

    public static class TargetStepCfgBean {
        public List<CfgListBeanX> cfgList;

        public List<CfgListBeanX> getCfgList() {
            return cfgList;
        }

        public static class CfgListBeanX {
            public int stepNum;
            public int charge;
            public int maxCoin;

            public int getStepNum() {
                return stepNum;
            }

            public int getCharge() {
                return charge;
            }

            public int getMaxCoin() {
                return maxCoin;
            }
        }
    }
}
