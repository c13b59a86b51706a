/*
 * Robolectric test of the bind phone flow against the backend rule's server. The prompt dialog's
 * positive button closes it and opens the bind form as the main screen's current fragment. A
 * ten-digit number is rejected and leaves the server's phone unset. An eleven-digit number is
 * stored both on the server and on the local user, and the form is removed.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.mvp.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void positiveOpensTheBindFormWhichBindsThePhoneOnTheServer() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity host = main.get();
        String uuid = UserManager.getInstance().getUserInfo().getUserUuid();
        BindPhoneDialogFragment dialog = new BindPhoneDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "bind");
        ShadowLooper.idleMainLooper();

        // The positive button must both dismiss the prompt and replace the host's current fragment
        // with the form.
        dialog.tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        BindPhoneFragment form = (BindPhoneFragment) host.currentFragment;
        EditText phone = form.getView().findViewById(R.id.et_phone);

        phone.setText("1380013800");  // ten digits: refused
        form.getView().findViewById(R.id.btn_bind).performClick();
        ShadowLooper.idleMainLooper();
        // The rejected number never reaches the server; the phone stays null.
        assertNull(backend.server.user(uuid).phone);

        phone.setText("13800138000");
        form.getView().findViewById(R.id.btn_bind).performClick();
        ShadowLooper.idleMainLooper();
        // The accepted number must match on the server and in the local user info, and the form
        // removes itself.
        assertEquals("13800138000", backend.server.user(uuid).phone);
        assertEquals("13800138000", UserManager.getInstance().getUserInfo().getPhone());
        assertFalse(form.isAdded());
        main.pause().stop().destroy();
    }
}
