/*
 * Builds PermissionRepairPresenter over the repair layout from a static list of ConfigItems, and
 * checks the repair button's enabled state, the adapter rows and the listener events. The items
 * come from PermissionUtils.setPermissionList, which is set before the presenter is created. A
 * second test checks that onStateChanged loads those items even before a root view is given.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRepairPresenterTest {

    @Test
    public void floatWindowAndNotifyTypesAreMergedAfterTheOthers() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionUtils.setPermissionList(Arrays.asList(new ConfigItem(2, null), new ConfigItem(32, null),
                new ConfigItem(5, Manifest.permission.CAMERA), new ConfigItem(10, null), new ConfigItem(100, null)));
        View root = LayoutInflater.from(app).inflate(R.layout.layout_permission_repair, null);
        // Records the callbacks in order, so the test can check which ones fired.
        final List<String> events = new ArrayList<>();
        PermissionRepairPresenter presenter = new PermissionRepairPresenter(app, 1);
        presenter.setRootView(root);
        presenter.setListener(new RepairView.Listener() {
            @Override
            public void onItemClick(PermissionItem item, int viewType) {
                events.add("item" + item.getType());
            }

            @Override
            public void onRepair() {
                events.add("repair");
            }

            @Override
            public void onClose(boolean byUser) {
                events.add("close");
            }
        });
        presenter.onStateChanged(0); // not repairing yet: the button is on
        TextView repair = root.findViewById(R.id.one_repair);
        assertTrue(repair.isEnabled());
        // This click is the source of the repair event.
        repair.performClick();
        presenter.onStateChanged(2); // repairing
        assertFalse(repair.isEnabled());

        PermissionAdapter adapter = (PermissionAdapter) ((RecyclerView) root.findViewById(R.id.permission_need_recycler)).getAdapter();
        // Five configured items become three rows: first the CAMERA item of type 5, then two
        // merged rows, which the test name says are the float-window and notify types.
        assertEquals(3, adapter.getItemCount());
        assertEquals(5, adapter.getItem(0).getType());
        assertEquals(47, adapter.getItem(1).itemType);
        assertEquals(43, adapter.getItem(2).itemType);
        assertEquals(2, adapter.getItem(0).status);

        // A new ConfigItem of the same type is enough to find and mark the row.
        presenter.markRepaired(new ConfigItem(5, null));
        assertTrue(adapter.getItem(0).isRepaired());
        root.findViewById(R.id.close_imageview).performClick();
        // No item was clicked, so only the repair and close events appear, in that order; the
        // byUser flag is not recorded.
        assertEquals(Arrays.asList("repair", "close"), events);
    }

    @Test
    public void aStateChangeBeforeTheRootViewLoadsTheItems() {
        PermissionUtils.setPermissionList(Arrays.asList(new ConfigItem(5, Manifest.permission.CAMERA)));
        PermissionRepairPresenter presenter = new PermissionRepairPresenter(RuntimeEnvironment.getApplication(), 1);
        presenter.onStateChanged(0);
        assertEquals(1, presenter.items.size());
    }
}
