package com.makeramen.statistics;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

/** Full-screen dialog an AdPresenterBase drives; its ad goes into the container it is given. */
public class AdDialog extends Dialog {

    public FrameLayout container;
    public AdPresenterBase presenter;

    public AdDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    /** Back closes through the presenter, which plays its close animation first. */
    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.onClose();
        } else {
            super.onBackPressed();
        }
    }
}
