package com.weldeza.mbxq.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.makeramen.statistics.UserManager;
import com.weldeza.mbxq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneDialogFragmentTest {

    @After
    public void tearDown() {
        WithdrawTestHost.stopServer();
    }

    @Test
    public void positiveOpensTheBindFormWhichBindsThePhoneOnTheServer() throws Exception {
        WithdrawTestHost.startServer(0);
        WithdrawTestHost host = Robolectric.setupActivity(WithdrawTestHost.class);
        BindPhoneDialogFragment dialog = new BindPhoneDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "bind");
        ShadowLooper.idleMainLooper();

        dialog.tvPositive.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        BindPhoneFragment form = (BindPhoneFragment) host.currentFragment;
        EditText phone = form.getView().findViewById(R.id.et_phone);

        phone.setText("1380013800");  // ten digits: refused
        form.getView().findViewById(R.id.btn_bind).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(WithdrawTestHost.server.user(WithdrawTestHost.uuid).phone);

        phone.setText("13800138000");
        form.getView().findViewById(R.id.btn_bind).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("13800138000", WithdrawTestHost.server.user(WithdrawTestHost.uuid).phone);
        assertEquals("13800138000", UserManager.getInstance().getUserInfo().getPhone());
        assertFalse(form.isAdded());
    }
}
