/*
 * Red bag screen whose content fragment is picked by the "type" extra. It finishes when the ad
 * closes and lets the back key exit. It never skips the result, does nothing when skipped or when
 * no ad is available, and reports red bag id 0.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.weldeza.mbxq.mvp.view.fragment.AnswerRedBagFragment;
import com.weldeza.mbxq.mvp.view.fragment.RetailStyleOneFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AnswerQuestionRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onAdClosed(int action) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra reads as 0. Type 1 gives RetailStyleOneFragment; 0 or any other value,
        // such as 5, falls to the default and gives AnswerRedBagFragment.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                return RetailStyleOneFragment.newInstance();
            default:
            case 0:
                return AnswerRedBagFragment.newInstance();
        }
    }

    @Override
    public boolean canExitOnBack() {
        // Returning true makes the base onKeyDown finish on back.
        return true;
    }

    @Override
    public boolean isResultSkipped() {
        return false;
    }

    @Override
    public void onResultSkipped() {

    }

    @Override
    public void onAdUnavailable() {

    }

    @Override
    public long getRedBagId() {
        return 0;
    }
}
