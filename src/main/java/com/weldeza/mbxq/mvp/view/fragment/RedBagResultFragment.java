/*
 * A result page for a red bag: it shows a fixed heading, and its close button posts AdShowEvent
 * for the host to act on.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.AdShowEvent;
import com.weldeza.mbxq.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The red bag's result, shown after its ad. Closing it ends the ad show: the host activity gets
 * AdShowEvent and runs its ad-close behaviour.
 */
public class RedBagResultFragment extends BaseMvpFragment {

    /**
     * The id, title and content are stored under "red_bag_id", "title" and "content" so they
     * survive fragment re-creation.
     */
    public static RedBagResultFragment newInstance(long redBagId, String title, String content) {
        Bundle args = new Bundle();
        args.putLong("red_bag_id", redBagId);
        args.putString("title", title);
        args.putString("content", content);
        RedBagResultFragment fragment = new RedBagResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag_result;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.tv_result_title)).setText("恭喜获得红包奖励");
    }

    @Override
    public void initListeners(View view) {
        // The button does not remove this fragment; closing is left to whoever handles
        // AdShowEvent.
        view.findViewById(R.id.bt_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event is posted per click, so tapping twice posts twice.
                EventBus.getDefault().post(new AdShowEvent());
            }
        });
    }
}
