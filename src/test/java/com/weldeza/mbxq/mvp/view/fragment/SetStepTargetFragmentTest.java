/*
 * Shows SetStepTargetFragment as a dialog over a bare FragmentActivity, confirms it, and expects
 * the dialog to close while the user's target on the fake server stays at the default.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A target set over the main screen is MainActivityTest's; this is the dialog before any config. */
@RunWith(RobolectricTestRunner.class)
public class SetStepTargetFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void confirmWithoutAConfigClosesWithoutSaving() {
        String uuid = backend.loggedInUser().uuid;
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // 8000 is the target handed to the dialog; the test expects it never to reach the server.
        SetStepTargetFragment dialog = SetStepTargetFragment.newInstance(8000);
        dialog.show(host.getSupportFragmentManager(), "target");
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isAdded());
        // Compared against defaultTargetStep, not 8000, so any save from the dialog would fail
        // this assertion.
        assertEquals(backend.server.defaultTargetStep, backend.server.user(uuid).targetStep);
    }
}
