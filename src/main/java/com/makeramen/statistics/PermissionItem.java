package com.makeramen.statistics;

/**
 * One row of the permission-repair list. Status 3 means granted. A merged row (e.g. float window
 * for types 2 and 10) counts as granted only when every config it holds is.
 */
public class PermissionItem {
    public boolean repaired;
    public boolean hint;
    public int itemType;
    public int status;
    public ConfigItem config;

    public void init(int itemType, int status, ConfigItem config) {
        this.status = this.config == null || status != 3 ? status : this.status;
        this.itemType = itemType;
        this.config = config;
    }

    public int getType() {
        return config != null ? config.getType() : itemType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setConfig(ConfigItem config) {
        this.config = config;
    }

    public boolean isRepaired() {
        return repaired;
    }
}
