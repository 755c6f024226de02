// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

/**
 * The short-named request builder: a() builds.
 */
public class d
{
    public b_2 a()
    {
        return new b_2();
    }
}
