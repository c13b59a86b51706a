// Stand-in for the ad SDK's red-bag event (obfuscated name vCo): the same event as RedBagAdEvent.
package com.makeramen.statistics;

public class vCo extends RedBagAdEvent {

    public vCo(String adId, String sceneId, boolean failed) {
        super(adId, sceneId, failed);
    }
}
