/*
 * Connects AccountWithdrawalActivity to its layout: it fills the RecyclerView field and attaches a
 * click listener to each of four views. Each listener forwards to the activity's onViewClicked.
 * The four views are kept in fields so that unbind can remove their listeners and drop every
 * reference. The constructor and unbind form a pair, and unbind may run only once per binding.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldeza.mbxq.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
    public AccountWithdrawalActivity target;

    /**
     * These fields are held only so unbind can detach the listeners it set.
     */
    public View goBackView;
    public View settingView;
    public View explainView;
    public View withdrawalView;

    @UiThread
    public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the layout; the message names
        // the field or method that needed it.
        target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rcWithdrawal, "field 'rcWithdrawal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivGoBack, "method 'onViewClicked'");
        goBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, so double taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvExplain, "method 'onViewClicked'");
        explainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWithdrawal, "method 'onViewClicked'");
        withdrawalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountWithdrawalActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other fields, so a repeated call fails the check above.
        this.target = null;

        target.rcWithdrawal = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        explainView.setOnClickListener(null);
        explainView = null;
        withdrawalView.setOnClickListener(null);
        withdrawalView = null;
    }
}
