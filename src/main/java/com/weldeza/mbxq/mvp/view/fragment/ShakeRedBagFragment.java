/*
 * Supplies the fixed values SimpleRedBagFragment asks for: the heading, the ad and scene ids (the
 * same string) and the red bag id. It adds no layout or behaviour of its own.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;

/** Red bag "摇一摇红包" (ad and scene id "shakeRed", red bag id 128). */
public class ShakeRedBagFragment extends SimpleRedBagFragment {

    public static ShakeRedBagFragment newInstance() {
        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        // An empty arguments bundle is set so that getArguments returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getTitle() {
        return "摇一摇红包";
    }

    @Override
    public String getAdId() {
        return "shakeRed";
    }

    @Override
    public String getSceneId() {
        return "shakeRed";
    }

    @Override
    public long getRedBagId() {
        return 128;
    }
}
