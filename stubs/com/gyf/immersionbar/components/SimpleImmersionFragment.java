// Stand-in for ImmersionBar's SimpleImmersionFragment (com.gyf.immersionbar, support-library
// build): a support Fragment that runs initImmersionBar once it is attached and visible.
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public abstract class SimpleImmersionFragment extends Fragment {

    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            initImmersionBar();
        }
    }
}
