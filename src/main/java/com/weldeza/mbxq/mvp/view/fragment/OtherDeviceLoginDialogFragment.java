/*
 * A dialog fragment with a re-login button; it stays registered on the default EventBus from
 * onCreate to onDestroy so that another part of the app can close it by posting an event.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.weldeza.mbxq.mvp.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tells the user that the account was logged in on another device and offers to log in again.
 * It closes itself when a new login posts OtherDeviceLoginDialogDismissEvent.
 */
public class OtherDeviceLoginDialogFragment extends DialogFragment {

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on a second registration of the same subscriber, so the check keeps
        // registration from failing when already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_other_device_login, container, false);
        view.findViewById(R.id.bt_relogin).setOnClickListener(v -> {
            // The login page is started and the dialog closes at once; it does not wait for the
            // login result.
            startActivity(new Intent(requireContext(), LoginActivity.class));
            // Allowing state loss keeps the dismiss from throwing when the activity has already
            // saved its state.
            dismissAllowingStateLoss();
        });
        return view;
    }

    /**
     * MAIN delivers the event on the UI thread, where dismissing is allowed, whatever thread
     * posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissEvent(OtherDeviceLoginDialogDismissEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so the bus keeps no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
