/*
 * A confirm dialog for clearing the app cache; the cancel button just closes it.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.makeramen.statistics.CacheSizeUtil;
import com.makeramen.statistics.ClearCacheEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before clearing the cache; confirming clears it and posts ClearCacheEvent, on which SetUpFragment shows the new size.
 */
public class CacheDialogFragment extends DialogFragment {

    public static CacheDialogFragment newInstance() {
        return new CacheDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext is valid here because the dialog is built while the fragment is attached.
        return new AlertDialog.Builder(requireContext())
                .setMessage("确定要清除缓存吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("清除", (dialog, which) -> {
                    CacheSizeUtil.clearAllCache(requireContext());
                    // The event is posted only after clearAllCache returns, so listeners react to
                    // the cleared state.
                    EventBus.getDefault().post(new ClearCacheEvent());
                })
                .create();
    }
}
