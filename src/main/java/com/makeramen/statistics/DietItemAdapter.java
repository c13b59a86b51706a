package com.makeramen.statistics;

import android.graphics.Color;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * Rows of the diet checklist: the item's name and a check-in button (btn_sure) that reads "已打卡" once ticked.
 */
public class DietItemAdapter extends ItemAdapter<DietItem> {

    public DietItemAdapter() {
        super(R.layout.item_diet);
    }

    @Override
    public void convert(ItemHolder holder, DietItem item) {
        holder.setText(R.id.tv_diet_name, item.getName());
        TextView button = holder.getView(R.id.btn_sure);
        button.setText(item.isChecked() ? "已打卡" : "打卡");
        button.setTextColor(item.isChecked() ? Color.parseColor("#67D372") : Color.parseColor("#FF7A2E"));
        holder.addOnClickListener(R.id.btn_sure);
    }
}
