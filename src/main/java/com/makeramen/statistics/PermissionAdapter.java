/*
 * Shows one row per permission, with a name chosen from the item's flags and type and an on/off
 * status. Row taps are reported together with the adapter's current view type. setItems copies the
 * given list into the adapter's own list, so later edits to the caller's list don't reach the
 * rows. The view type is stored on the adapter and read at tap time, so changing it also affects
 * taps on rows that are already bound.
 */
package com.makeramen.statistics;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the permission-repair list: the permission's name and whether it is on.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    private final List<PermissionItem> items = new ArrayList<>();
    private int viewType;
    private ItemClickListener itemClickListener;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setItems(List<PermissionItem> items) {
        this.items.clear();
        // Copies the items; passing a null list throws here.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public PermissionItem getItem(int position) {
        return items.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final PermissionItem item = items.get(position);
        holder.name.setText(nameOf(item));
        // A row reads on when its status is 3 or it has been marked repaired, so status 1 with
        // repaired true still shows on.
        holder.status.setText(item.status == 3 || item.repaired ? R.string.permission_status_on : R.string.permission_status_off);
        // A new listener is bound on each bind and captures this row's item. itemClickListener is
        // read only at tap time, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, viewType);
                }
            }
        });
    }

    private static int nameOf(PermissionItem item) {
        // The hint flag takes priority over the type: a hint row is always named as the
        // accessibility permission, whatever its itemType.
        if (item.hint) {
            return R.string.permission_name_accessibility;
        }
        if (item.itemType == 43) {
            return R.string.permission_name_float_window;
        }
        // Types 43 and 47 each get their own name, and every other type shares the generic name.
        return item.itemType == 47 ? R.string.permission_name_notify : R.string.permission_name_other;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.permission_name);
            status = itemView.findViewById(R.id.permission_status);
        }
    }

    public interface ItemClickListener {
        void onItemClick(PermissionItem item, int viewType);
    }
}
