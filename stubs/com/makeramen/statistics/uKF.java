// Stand-in for the ad SDK's view ad interface (obfuscated name uKF).
package com.makeramen.statistics;

import android.view.View;

public interface uKF {
    View getView();
}
