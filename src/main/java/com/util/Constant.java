package com.util;

public class Constant {

    // Taps on category rows since the last interstitial.
    public static int AD_COUNT = 0;

    // Every ADS_CLICK-th tap shows an interstitial before the category opens.
    public static final int ADS_CLICK = 3;
}
