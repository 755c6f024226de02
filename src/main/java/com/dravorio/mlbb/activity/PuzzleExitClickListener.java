/*
 * Leaves the puzzle screen from the result dialog by finishing the activity and then dismissing
 * the dialog.
 */
package com.dravorio.mlbb.activity;

import android.view.View;

class PuzzleExitClickListener implements View.OnClickListener
{
	final SlidePuzzleActivity	activity;

	PuzzleExitClickListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void onClick( View view )
	{
		activity.finish();
		activity.resultDialog.dismiss();
	}
}
