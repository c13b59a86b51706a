/*
 * Red bag screen that always hosts IdiomRedBagFragment. It finishes on ad close, ignores the back
 * key, never skips the result and reports red bag id 0.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evvemex.base.framework.BaseMvpFragment;
import com.weldeza.mbxq.mvp.view.fragment.IdiomRedBagFragment;

public class IdiomRedBagActivity extends BaseRedBagActivity {

    public static void launch(Context context, int mode) {
        Intent intent = new Intent(context, IdiomRedBagActivity.class);
        intent.putExtra("type", mode);
        context.startActivity(intent);
    }

    @Override
    public void onAdClosed(int action) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return IdiomRedBagFragment.newInstance();
    }

    @Override
    public boolean canExitOnBack() {
        // Returning false means the base onKeyDown consumes back without finishing.
        return false;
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
