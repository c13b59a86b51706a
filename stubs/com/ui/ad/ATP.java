// Stand-in for the ad SDK's ad object base (ATP), base of IAATP, NAATP and VAATP.
package com.ui.ad;

public abstract class ATP {
}
