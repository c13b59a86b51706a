/*
 * A SimpleRedBagFragment that only supplies the fixed title, ad id, scene id and red bag id its
 * base uses.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;

/** Red bag "成语红包" (ad and scene id "idiomRed", red bag id 0). */
public class IdiomRedBagFragment extends SimpleRedBagFragment {

    public static IdiomRedBagFragment newInstance() {
        IdiomRedBagFragment fragment = new IdiomRedBagFragment();
        // An empty Bundle is set so the fragment always has arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getTitle() {
        return "成语红包";
    }

    @Override
    public String getAdId() {
        return "idiomRed";
    }

    @Override
    public String getSceneId() {
        return "idiomRed";
    }

    @Override
    public long getRedBagId() {
        // Shares red bag id 0 with RetailStyleOneFragment.
        return 0;
    }
}
