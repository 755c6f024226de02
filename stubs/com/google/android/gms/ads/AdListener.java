// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

public abstract class AdListener
{
    /**
     * Called once an ad has loaded; the stand-in never loads one.
     */
    public void onAdLoaded()
    {
    }
}
