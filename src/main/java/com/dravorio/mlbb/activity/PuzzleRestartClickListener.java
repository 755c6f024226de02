/*
 * Restarts the current puzzle from the result dialog: it stops the playing sound, brings the board
 * back, hides the start view and reshuffles.
 */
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
		// The board returns and the start view hides before reshuffling.
		activity.boardView.setVisibility( View.VISIBLE );
		activity.startView.setVisibility( View.GONE );
		activity.shuffle();
		// Shuffle runs while the dialog is still open; dismissing it is the last step.
		activity.resultDialog.dismiss();
	}
}
