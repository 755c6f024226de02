// Stand-in for the ad SDK (not served by the registries here): only the members the app calls; it never fills an ad.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
