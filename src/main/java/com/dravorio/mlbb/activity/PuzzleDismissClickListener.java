/*
 * Closes the activity's result dialog without finishing the activity or changing the level.
 */
package com.dravorio.mlbb.activity;

import android.view.View;

class PuzzleDismissClickListener implements View.OnClickListener
{
	final SlidePuzzleActivity	activity;

	PuzzleDismissClickListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void onClick( View view )
	{
		activity.resultDialog.dismiss();
	}
}
