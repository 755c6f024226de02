// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

/**
 * The short-named ad listener.
 */
public abstract class a extends AdListener
{
}
