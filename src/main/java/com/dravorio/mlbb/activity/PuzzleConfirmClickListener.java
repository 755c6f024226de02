/*
 * Handles the confirming button of the activity's result dialog by stopping the sound, closing the
 * dialog, then finishing or advancing.
 */
package com.dravorio.mlbb.activity;

import android.view.View;

import com.dravorio.mlbb.util.AdUtils;

class PuzzleConfirmClickListener implements View.OnClickListener
{
	final SlidePuzzleActivity	activity;
	/**
	 * Fixed at construction; true finishes the activity, false calls nextLevel.
	 */
	private final boolean		finishOnConfirm;

	PuzzleConfirmClickListener( SlidePuzzleActivity slidepuzzleactivity, boolean finishOnConfirm )
	{
		activity = slidepuzzleactivity;
		this.finishOnConfirm = finishOnConfirm;
	}

	public void onClick( View view )
	{
		AdUtils.stopSound();
		activity.resultDialog.dismiss();
		if( finishOnConfirm )
		{
			activity.finish();
		} else
		{
			activity.nextLevel();
		}
	}
}
