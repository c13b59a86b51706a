package com.makeramen.statistics;

import com.weldeza.mbxq.R;

import java.util.List;

/**
 * Withdrawal tiers of the account withdrawal screen, one label per cell.
 */
public class WithdrawalAdapter extends ItemAdapter<WithdrawalItem> {

    public WithdrawalAdapter() {
        super(R.layout.item_withdrawal_amount);
    }

    public void setData(List<WithdrawalItem> data) {
        setNewData(data);
    }

    @Override
    public void convert(ItemHolder holder, WithdrawalItem item) {
        holder.setText(R.id.tv_amount, item.getLabel());
    }
}
