// Stand-in for the ad SDK's pre-upload step (obfuscated name qMO), run before oSr uploads; the
// stand-in keeps no disk cache, so there is nothing to prepare.
package com.makeramen.statistics;

public class qMO {

    public static void ch() {
    }
}
