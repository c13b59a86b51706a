// Stand-in for the ad SDK's interstitial ad interface (obfuscated name wPf).
package com.makeramen.statistics;

public interface wPf {
    void show();
}
