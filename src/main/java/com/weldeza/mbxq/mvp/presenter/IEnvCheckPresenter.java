package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.IBaseView;

/**
 * Checks the run environment on each resume: a hooking framework in the process fails it.
 */
public class IEnvCheckPresenter extends BasePresenter<IBaseView> {
    public static final String[] HOOK_CLASSES = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"};

    public IEnvCheckPresenter(Context context) {
        super(context);
    }

    public boolean checkEnvironment(Context context) {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, context.getClassLoader());
                return false;
            } catch (ClassNotFoundException e) {
                // not present
            }
        }
        return true;
    }
}
