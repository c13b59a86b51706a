package com.weldeza.mbxq.bean.enumlation;

/**
 * Where a local coin record came from; callers read the public {@code name} field.
 */
public enum CoinRecordFromWhere {
    fROM_NEW_USER("新人红包");

    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}
