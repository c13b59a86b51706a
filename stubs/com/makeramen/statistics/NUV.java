// Stand-in for the ad SDK's red-bag config (obfuscated name NUV).
package com.makeramen.statistics;

public class NUV {

    public static class ch {
        /** Auto switch. */
        public boolean auto;
        /** Seconds before the automatic claim. */
        public int seconds;

        public boolean ux() {
            return auto;
        }

        public int hH() {
            return seconds;
        }
    }
}
