package com.dravorio.mlbb.activity;

import android.view.View;

import com.dravorio.mlbb.util.AdUtils;

class PuzzleRestartClickListener implements View.OnClickListener
{
	final SlidePuzzleActivity	activity;

	PuzzleRestartClickListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void onClick( View view )
	{
		AdUtils.stopSound();
		// 0 is VISIBLE and 8 is GONE: the board returns and the start view hides before
		// reshuffling.
		activity.boardView.setVisibility( 0 );
		activity.startView.setVisibility( 8 );
		activity.shuffle();
		activity.resultDialog.dismiss();
	}
}
