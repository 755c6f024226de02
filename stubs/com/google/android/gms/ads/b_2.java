// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

/**
 * The short-named ad request.
 */
public class b_2 extends AdRequest
{
}
