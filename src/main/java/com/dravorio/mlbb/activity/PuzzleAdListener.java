/*
 * Shows the activity's interstitial ad as soon as loading finishes; show runs only after isLoaded
 * confirms the ad is ready.
 */
package com.dravorio.mlbb.activity;

import com.google.android.gms.ads.AdListener;

class PuzzleAdListener extends AdListener
{
	final SlidePuzzleActivity	activity;

	PuzzleAdListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void onAdLoaded()
	{
		if( activity.interstitialAd.isLoaded() )
		{
			activity.interstitialAd.show();
		}
	}
}
