/*
 * Turns a message into the win dialog by cancelling pending message 1 on timerHandler, hiding the
 * win view, building a moves-and-time summary and showing the result dialog with Next and Retry
 * labels.
 */
package com.dravorio.mlbb.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravorio.mlbb.R;

class PuzzleWinHandler extends Handler
{
	final SlidePuzzleActivity	activity;

	PuzzleWinHandler( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void handleMessage( Message message )
	{
		activity.timerHandler.removeMessages( 1 );
		activity.winView.setVisibility( View.GONE );
		// The summary joins moveCount, the lowercased moves string, the and string, the time
		// view's current text and the lowercased time string, each preceded by a space; for 42
		// moves the text starts " 42 ".
		String summary = " " + activity.moveCount + " " + activity.getString( R.string.moves ).toLowerCase() + " " + activity.getString( R.string.and ) + " "
			+ activity.timeView.getText().toString() + " " + activity.getString( R.string.time ).toLowerCase();
		// For the last level, for example index 4 when levels holds 5 entries, the final argument
		// is true; this flag is the only difference between the two calls.
		if( activity.levelIndex == activity.levels.size() - 1 )
		{
			activity.showResultDialog( activity.getString( R.string.win ), activity.getString( R.string.congrates ) + summary, activity.getString( R.string.next ), activity.getString( R.string.retry ),
									   true );
		} else
		{
			activity.showResultDialog( activity.getString( R.string.win ), activity.getString( R.string.congrates ) + summary, activity.getString( R.string.next ), activity.getString( R.string.retry ),
									   false );
		}
	}
}
