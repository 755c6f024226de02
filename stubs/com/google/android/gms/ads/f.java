// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The short-named interstitial: a(id), a(request), a(listener), a() is loaded, b() shows.
 */
public class f extends InterstitialAd
{
    public f(Context context)
    {
        super(context);
    }

    public void a(String adUnitId)
    {
        setAdUnitId(adUnitId);
    }

    public void a(b_2 adRequest)
    {
        loadAd(adRequest);
    }

    public void a(a adListener)
    {
        setAdListener(adListener);
    }

    public boolean a()
    {
        return isLoaded();
    }

    public void b()
    {
        show();
    }
}
