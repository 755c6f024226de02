/*
 * Interstitial callback for ScoreDetailActivity: once loading finishes, it shows the activity's
 * interstitialAd, after isLoaded confirms the ad is ready.
 */
package com.dravorio.mlbb.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the score screen's interstitial once it has loaded.
 */
class AdLoadListener extends AdListener
{
    final ScoreDetailActivity activity;

    AdLoadListener(ScoreDetailActivity scoreDetailActivity)
    {
        activity = scoreDetailActivity;
    }

    @Override
    public void onAdLoaded()
    {
        if (activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
        }
    }
}
