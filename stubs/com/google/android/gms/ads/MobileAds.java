package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ad SDK's entry point; there is nothing to initialise. */
public class MobileAds {

    /**
     * Does nothing, unlike the SDK, which starts its setup here.
     */
    public static void initialize(Context context) { }
}
