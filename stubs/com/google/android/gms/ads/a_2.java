// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

/**
 * The short-named ad listener whose d() is its loaded callback.
 */
public abstract class a_2 extends a
{
    public void d()
    {
    }

    @Override
    public void onAdLoaded()
    {
        d();
    }
}
