package com.dravorio.mlbb.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Claiming ACTION_DOWN also routes the rest of that gesture to this view.
 */
class PuzzleTouchBlocker implements View.OnTouchListener
{
	final SlidePuzzleActivity	activity;

	PuzzleTouchBlocker( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	// Consumes every touch so it does not reach the views underneath
	public boolean onTouch( View view, MotionEvent motionevent )
	{
		return true;
	}
}
