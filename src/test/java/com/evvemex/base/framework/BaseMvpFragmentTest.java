/*
 * Opens the withdrawal screen and taps the settings view to bring up its current fragment. It then
 * checks that a request error while connected shows the generic API error toast.
 */
package com.evvemex.base.framework;

import static org.junit.Assert.assertEquals;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.activity.AccountWithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpFragmentTest {

    @Test
    public void aFailedRequestWithTheNetworkUpShowsTheApiErrorToast() {
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);
        activity.findViewById(R.id.tvSetting).performClick();
        // Lets the fragment work started by the click run, so currentFragment is attached before
        // it is used.
        ShadowLooper.idleMainLooper();

        activity.currentFragment.onRequestError(); // Robolectric's default network is connected

        assertEquals(activity.getString(R.string.toast_api_error), ShadowToast.getTextOfLatestToast());
    }
}
