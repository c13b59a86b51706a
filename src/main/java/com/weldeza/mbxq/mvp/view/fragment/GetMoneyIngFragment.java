/*
 * Shows a withdrawal in progress. newInstance stores a GetMoneyTimeBean in the arguments under
 * "bean", and initView reads it back to fill in the amount, the submit time and the payment time.
 * If the bean is missing, the page closes itself.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;

import java.text.DecimalFormat;
import java.util.List;

public class GetMoneyIngFragment extends BaseMvpFragment {
    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;
    @BindView(R.id.tv_submit_time)
    public TextView mTvSubmitTime;
    @BindView(R.id.tv_deal_time)
    public TextView mTvDealTime;
    public GetMoneyTimeBean mTimeBean;

    public static GetMoneyIngFragment newInstance(GetMoneyTimeBean timeBean) {

     Bundle args = new Bundle();
        GetMoneyIngFragment fragment = new GetMoneyIngFragment();
        args.putSerializable("bean", timeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493038;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTimeBean = (GetMoneyTimeBean) arguments.getSerializable("bean");
        }
        // Covers both missing arguments and a missing bean; the views are left empty and the page
        // backs out.
        if (mTimeBean == null) {
            handleBack();
            return;
        }

        // The amount is divided by 100. Below 100, one decimal is kept, so 50 shows as "0.5"; from
        // 100 up, no decimals are kept, so 300 shows as "3". DecimalFormat rounds half-even, so
        // 150 shows as "2".
        float amountFloat = (float) mTimeBean.getAmount() / 100;
        DecimalFormat df = mTimeBean.getAmount() < 100 ? new DecimalFormat("0.0") : new DecimalFormat("0");
        String amount = df.format(amountFloat);
        // The formatted amount is put into a placeholder in a string resource.
        mTvSubmit.setText(String.format(getString(2131689850), amount));
        mTvDealTime.setText(mTimeBean.getPaymentTime());
        mTvSubmitTime.setText(mTimeBean.getSubmitTime());
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void afterViews(View view) {

    }

    /**
     * The back button is bound to this method, which just calls handleBack.
     */
    @OnClick(R.id.btn_back)
    public void onBackClick() {
        handleBack();
    }
}
