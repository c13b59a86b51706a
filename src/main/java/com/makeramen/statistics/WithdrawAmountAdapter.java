package com.makeramen.statistics;

import com.weldeza.mbxq.R;

import java.util.List;

/**
 * Amounts of the withdraw red-bag page; amounts that cannot be chosen are drawn disabled.
 */
public class WithdrawAmountAdapter extends ItemAdapter<WithdrawAmount> {

    public WithdrawAmountAdapter(List<WithdrawAmount> data) {
        super(R.layout.item_withdrawal_amount, data);
    }

    @Override
    public void convert(ItemHolder holder, WithdrawAmount item) {
        holder.setText(R.id.tv_amount, item.amount);
        holder.itemView.setEnabled(item.status == 1);
    }
}
