/*
 * Base for full-screen dialog fragments. onCreateView inflates the subclass layout, binds views
 * with ButterKnife, then runs the view, listener and data hooks in that order, and onDestroyView
 * releases the binding. Show-once checks are backed by PreferenceStore booleans, keyed by the
 * simple class name or by the class name joined with a resource entry name. A key never written
 * reads as true, meaning not yet shown, and a shown dialog stores false.
 */
package com.evvemex.base.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.makeramen.statistics.FragmentMessage;
import com.makeramen.statistics.PreferenceStore;

/**
 * Dialog基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    /**
     * Include key 自定义框显示一次（支持多个）
     *
     * @param includeKey
     * @return 类名加资源名组成的记录键
     */
    public String getStorageKey(int includeKey) {
        // The key is the simple class name followed by the resource entry name. For example, class
        // GuideDialog with R.id.tip gives "GuideDialogtip", so one class can track several
        // independent flags. An id that is not a resource makes getResourceEntryName throw.
        return getClassKey() + getResources().getResourceEntryName(includeKey);
    }

    /**
     * 重置显示状态
     *
     * @param includeKey
     */
    public final void markShownForId(int includeKey) {
        // Writes false, the value that tryShowOnceForId treats as already shown.
        PreferenceStore.getInstance().putBoolean(getStorageKey(includeKey), false);
    }

    public String getClassKey() {
        return getClass().getSimpleName();
    }

    /**
     * 以类名记录时只显示一次
     *
     * @return 是否首次显示
     */
    public boolean tryShowOnce() {
        // The default of true makes an unwritten key count as a first show. The flag is stored as
        // false at once, so the next call returns false, even from a new instance.
        boolean result = PreferenceStore.getInstance().getBoolean(getClassKey(), true);
        if (result) {
            markShownForClass();
        }
        return result;
    }

    /**
     * Include key 自定义框显示一次
     *
     * @param includeKey
     * @return 是否首次显示
     */
    public boolean tryShowOnceForId(int includeKey) {
        boolean result = PreferenceStore.getInstance().getBoolean(getStorageKey(includeKey), true);
        if (result) {
            markShownForId(includeKey);
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the platform theme drops the default dialog frame, and onViewCreated
        // then clears the window background.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept in unbinder so onDestroyView can release the bindings; the hooks run after binding
        // so they can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initListeners(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (null != unbinder) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // window is only touched when a dialog exists.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 以类名记录已显示
     */
    public final void markShownForClass() {
        PreferenceStore.getInstance().putBoolean(getClassKey(), false);
    }

    // Subclasses write either these hooks or initView/initListener.
    public void initViews(View view) {
        // The default forwards to initView, so a subclass may override either name.
        initView(view);
    }

    public void initListeners(View view) {
        initListener(view);
    }

    public void initView(View view) {
    }

    public void initListener(View view) {
    }

    public void showMessage(String message) {
        new FragmentMessage(this, message);
    }

    public abstract void initData();

    public abstract int getLayoutId();
}
