/*
 * Red bag page on BaseRedBagFragment whose hooks all return empty values: no ad container, null ad
 * and scene ids, red bag id 0, no reward, countdown enabled, and empty countdown callbacks. Its
 * only action is the close text, which posts the base class failure event. It is created through
 * newInstance with an empty argument Bundle.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.weldeza.mbxq.R;

public class AnswerRedBagFragment extends BaseRedBagFragment {

    public static AnswerRedBagFragment newInstance() {
        Bundle args = new Bundle();
        AnswerRedBagFragment fragment = new AnswerRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_red_bag;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public ViewGroup getAdContainer() {
        return null;
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public String getAdId() {
        return null;
    }

    @Override
    public String getSceneId() {
        return null;
    }

    @Override
    public long getRedBagId() {
        return 0;
    }

    @Override
    public boolean isRewardAvailable() {
        // Returns false, whereas AccountWithdrawFragment returns true for the same hook.
        return false;
    }

    @Override
    public boolean isCountdownDisabled() {
        return false;
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }


    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Closing goes through postFailureEvent, not finish().
                postFailureEvent();
                break;
        }
    }
}
