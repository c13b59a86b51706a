/*
 * Fills SimpleRedBagFragment's four hooks with fixed values for the cash red bag offer; all
 * behaviour comes from the base.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;

/** Red bag "送你一个现金红包" (ad and scene id "retailRed", red bag id 0). */
public class RetailStyleOneFragment extends SimpleRedBagFragment {

    public static RetailStyleOneFragment newInstance() {
        RetailStyleOneFragment fragment = new RetailStyleOneFragment();
        // Arguments are set to an empty Bundle, so getArguments is non-null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getTitle() {
        return "送你一个现金红包";
    }

    @Override
    public String getAdId() {
        return "retailRed";
    }

    @Override
    public String getSceneId() {
        return "retailRed";
    }

    @Override
    public long getRedBagId() {
        // Same red bag id, 0, as IdiomRedBagFragment.
        return 0;
    }
}
