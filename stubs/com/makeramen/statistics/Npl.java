// Stand-in for the ad SDK's red-envelope event (obfuscated name Npl), posted by ShakeRedBagActivity.
package com.makeramen.statistics;

public class Npl {
}
