/*
 * Shows the user's withdrawal records: initView sets up the list and back button and at once
 * requests the records for this app and user; showRecords fills a RecyclerView or, with none,
 * shows the empty text. A failed request is treated like an empty answer, and the request is
 * disposed with the view.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.ApiClient;
import com.makeramen.statistics.ApplicationProvider;
import com.makeramen.statistics.BaseResponseTransformer;
import com.makeramen.statistics.ItemAdapter;
import com.makeramen.statistics.SchedulerProvider;
import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.GetMoneyTimeBean;
import com.weldeza.mbxq.bean.request.GetNewRewardRequest;

import java.text.DecimalFormat;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Withdrawal records, opened from the withdraw page: the user's past withdrawals from the server,
 * in the order the server lists them, or "暂无提现记录".
 */
public class GetRecordFragment extends BaseMvpFragment {
    public RecyclerView mRecyclerView;
    public View mEmptyView;
    public Disposable mDisposable;

    public static GetRecordFragment newInstance() {
        return new GetRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_record;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mEmptyView = view.findViewById(R.id.tv_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.findViewById(R.id.btn_back).setOnClickListener(v -> handleBack());

        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(ApplicationProvider.getAppName());
        // Needs a logged-in user; getUserInfo supplies the uuid whose records the server lists.
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        mDisposable = ApiClient.getService().withdrawRecords(request)
                .compose(BaseResponseTransformer.<List<GetMoneyTimeBean>>transformer())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(this::showRecords, throwable -> showRecords(null));
    }

    public void showRecords(List<GetMoneyTimeBean> records) {
        // Null and empty lists both show the empty text.
        mEmptyView.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setAdapter(new ItemAdapter<GetMoneyTimeBean>(R.layout.item_get_record, records) {
            @Override
            public void convert(ItemHolder holder, GetMoneyTimeBean item) {
                // Amounts are in cents: under 100 one decimal is kept (50 becomes "0.5"), from 100
                // up only whole units (300 becomes "3").
                DecimalFormat df = item.getAmount() < 100 ? new DecimalFormat("0.0") : new DecimalFormat("0");
                holder.setText(R.id.tv_amount, String.format(getString(R.string.get_money_submit_amount), df.format(item.getAmount() / 100f)));
                // The submit time is shown as the server sent it, without reformatting.
                holder.setText(R.id.tv_time, item.getSubmitTime());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops a late reply from touching views that no longer exist.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
