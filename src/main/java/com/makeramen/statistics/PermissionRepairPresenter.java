/*
 * Drives a permission-repair list view. onStateChanged binds views from the root view and rebuilds
 * the shared items list from PermissionUtils. updateItem and markRepaired change entries in that
 * list and push it back to the adapter. Clicks on an item, the repair button and the close button
 * are forwarded to the Listener. setRootView must come before onStateChanged, or nothing is bound.
 */
package com.makeramen.statistics;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionRepairPresenter implements RepairView {
    public Context context = null;

    public View rootView = null;
    public ImageView closeButton = null;
    public RecyclerView recyclerView = null;
    public PermissionAdapter adapter = null;
    public List<PermissionItem> items = new ArrayList<>();
    public Listener listener = null;
    public TextView repairButton = null;
    /**
     * Stays -1 until bindViews stores a view type; loadItems appends the hint item only when it is
     * 1.
     */
    public int viewType = -1;

    /**
     * Only the context is kept here; the view type field is set later by bindViews.
     */
    public PermissionRepairPresenter(Context context, int viewType) {
        this.context = context;
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStateChanged(int viewType) {
        // bindViews runs before loadItems, so the adapter created there shows the items. Without a
        // root view, bindViews returns early and the items are loaded with no adapter to show them.
        bindViews(viewType);
        loadItems();
        // State 2 shows the repair as running: the button text changes and the button is disabled
        // so it cannot be pressed again.
        if (viewType == 2) {
            if (repairButton != null) {
                repairButton.setText("正在修复中");
                repairButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void updateItem(ConfigItem config, boolean byScreenOff, int viewType) {
        // Only the first item whose type equals the config's type is updated.
        int itemCount = items.size();
        PermissionItem permissionItem = null;
        for (int i = 0; i < itemCount; i++) {
            if (items.get(i).getType() == config.getType()) {
                permissionItem = items.get(i);
                break;
            }
        }
        if (permissionItem != null) {
            // The repaired flag is cleared. The status is replaced only when the recheck returns
            // 3; otherwise the item keeps its old status.
            permissionItem.repaired = false;
            int permissionType = config.getType();
            int status = PermissionUtils.getPermissionStatus(context, permissionType, 2);
            if (status == 3) {
                permissionItem.setStatus(status);
            }
        }
        // adapter is null when bindViews never ran with a root view, so the change then stays in
        // the list only.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public final void bindViews(int viewType) {
        // With no root view, nothing is bound, adapter stays null and viewType keeps its previous
        // value.
        if (rootView == null) {
            return;
        }
        this.viewType = viewType;
        recyclerView = rootView.findViewById(R.id.permission_need_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Each call makes a new adapter and new listeners, replacing those from any earlier call.
        adapter = new PermissionAdapter();
        adapter.setViewType(viewType);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new PermissionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PermissionItem item, int viewType) {
                if (listener != null) {
                    listener.onItemClick(item, viewType);
                }
            }
        });
        repairButton = rootView.findViewById(R.id.one_repair);
        if (repairButton != null) {
            repairButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRepairClicked();
                }
            });
        }
        closeButton = rootView.findViewById(R.id.close_imageview);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClose();
                }
            });
        }
    }

    public final void loadItems() {
        // The list is emptied and pushed to the adapter before the rebuild, so the view clears
        // while the statuses are queried.
        items.clear();
        if (adapter != null) {
            adapter.setItems(items);
        }
        PermissionItem notify = null;
        PermissionItem float_window = null;
        // The config list is requested with 40 and each status with 2; a null or empty list leaves
        // only the possible hint item.
        List<ConfigItem> configs = PermissionUtils.getPermissionList(context, 40);
        if (configs != null && configs.size() > 0) {
            for (ConfigItem config : configs) {
                int status = PermissionUtils.getPermissionStatus(context, config.getType(), 2);
                int permissionType = config.getType();
                // Types 2 and 10 merge into one float-window item, and 32 and 100 into one
                // notification item. A later config of the same group re-inits the same item, so
                // the last one wins. For example, configs of type 2 then 10 give a single item
                // inited with 43 and the type-10 config.
                if (permissionType == 2 || permissionType == 10) {
                    if (float_window == null) {
                        float_window = new PermissionItem();
                    }
                    float_window.init(43, status, config);
                } else if (permissionType == 32 || permissionType == 100) {
                    if (notify == null) {
                        notify = new PermissionItem();
                    }
                    notify.init(47, status, config);
                } else {
                    // Every other type becomes its own item with its status and config; both
                    // branches do the same.
                    PermissionItem item = new PermissionItem();
                    if (status == 3) {
                        item.setStatus(status);
                        item.setConfig(config);
                        items.add(item);
                    } else {
                        item.setStatus(status);
                        item.setConfig(config);
                        items.add(item);
                    }
                }
            }
            // The merged items are appended after all single items, the notification item before
            // the float-window item, whether repaired or not.
            if (notify != null) {
                if (notify.isRepaired()) {
                    items.add(notify);
                } else {
                    items.add(notify);
                }
            }
            if (float_window != null) {
                if (float_window.isRepaired()) {
                    items.add(float_window);
                } else {
                    items.add(float_window);
                }
            }
        }
        // Only for view type 1: on API 23 and above, when RuntimeChecks.isSupported is false, a
        // hint item is appended. Its status is 3 if StatusChecks.isEnabled, else 2. Below API 23
        // no hint is added.
        if (viewType == 1) {
            boolean supported = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !RuntimeChecks.isSupported()) {
                supported = false;
            }
            if (!supported) {
                PermissionItem item = new PermissionItem();
                if (StatusChecks.isEnabled(context)) {
                    item.setStatus(3);
                } else {
                    item.setStatus(2);
                }
                item.hint = true;
                items.add(item);
            }
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    @Override
    public void markRepaired(ConfigItem config) {
        // Flags the first item of the config's type as repaired, then refreshes the adapter.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (items.get(i).getType() == config.getType()) {
                items.get(i).repaired = true;
                break;
            }
        }
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    public void onRepairClicked() {
        // Reached from repairButton's click listener, which bindViews sets only when the button
        // was found.
        repairButton.setText("正在修复中");
        if (listener != null) {
            listener.onRepair();
        }
    }

    public void onClose() {
        // The close request always passes true.
        if (listener != null) {
            listener.onClose(true);
        }
    }
}
