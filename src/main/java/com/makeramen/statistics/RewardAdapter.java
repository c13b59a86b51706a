package com.makeramen.statistics;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.response.GetListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Withdrawal tiers of the withdraw page; the chosen tier (by id) is drawn selected, tiers that
 * cannot be chosen are drawn disabled.
 */
public class RewardAdapter extends ItemAdapter<GetListBean> {
    public int selectedId = -1;

    public RewardAdapter(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public void selectItem(int id) {
        selectedId = id;
    }

    @Override
    public void convert(ItemHolder holder, GetListBean item) {
        DecimalFormat df = item.getAmount() < 100 ? new DecimalFormat("0.0") : new DecimalFormat("0");
        holder.setText(R.id.tv_amount, df.format(item.getAmount() / 100f) + "元");
        holder.itemView.setSelected(item.getId() == selectedId);
        holder.itemView.setEnabled(item.getStatus() == 1);
    }
}
