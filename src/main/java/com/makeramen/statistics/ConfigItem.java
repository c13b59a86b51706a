package com.makeramen.statistics;

/**
 * One permission of the ROM match: its type and, for a runtime permission, the Android
 * permission name.
 */
public class ConfigItem {
    public final int type;
    public final String permission;

    public ConfigItem(int type, String permission) {
        this.type = type;
        this.permission = permission;
    }

    public int getType() {
        return type;
    }
}
