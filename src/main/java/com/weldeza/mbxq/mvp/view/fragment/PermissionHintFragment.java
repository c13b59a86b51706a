package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Explains why the app asks for the activity-recognition permission that step counting needs.
 */
public class PermissionHintFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("权限说明")
                .setMessage("开启运动健身权限后才能记录您的步数")
                .setPositiveButton("知道了", null)
                .create();
    }
}
