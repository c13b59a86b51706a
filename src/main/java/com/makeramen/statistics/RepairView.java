package com.makeramen.statistics;

import android.view.View;

/**
 * The permission-repair screen: it shows the permissions that still need repairing.
 */
public interface RepairView {
    void setRootView(View rootView);

    void setListener(Listener listener);

    void onProgress(int progress);

    void onStateChanged(int viewType);

    void onVisibilityChanged(boolean visible);

    void onDismiss();

    void updateItem(ConfigItem config, boolean byScreenOff, int viewType);

    void markRepaired(ConfigItem config);

    /** The user's actions on the repair screen. */
    interface Listener {
        void onItemClick(PermissionItem item, int viewType);

        void onRepair();

        void onClose(boolean byUser);
    }
}
