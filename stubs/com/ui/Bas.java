// Stand-in for the ad SDK's loaded-ad object (com.ui.Bas), handed to AdPresenterBase.onShow.
package com.ui;

public class Bas {

    public final String placementId;

    public Bas(String placementId) {
        this.placementId = placementId;
    }
}
