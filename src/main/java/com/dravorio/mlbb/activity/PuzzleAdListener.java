package com.dravorio.mlbb.activity;

import com.google.android.gms.ads.a_2;

class PuzzleAdListener extends a_2
{
	final SlidePuzzleActivity	activity;

	PuzzleAdListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void d()
	{
		if( activity.interstitialAd.a() )
		{
			activity.interstitialAd.b();
		}
	}
}
