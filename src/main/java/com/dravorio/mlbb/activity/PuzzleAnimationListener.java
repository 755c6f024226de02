/*
 * Plays applause while an animation runs and, once it ends, hides the puzzle board and hands
 * control back to the activity's timerHandler after a pause.
 */
package com.dravorio.mlbb.activity;

import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

class PuzzleAnimationListener
	implements
		Animation.AnimationListener
{
	final SlidePuzzleActivity	activity;

	PuzzleAnimationListener( SlidePuzzleActivity slidepuzzleactivity )
	{
		activity = slidepuzzleactivity;
	}

	public void onAnimationEnd( Animation animation )
	{
		activity.boardView.setVisibility( View.GONE );
		// Hides the board and posts message 1 to timerHandler four seconds later.
		activity.timerHandler.sendEmptyMessageDelayed( 1, 4000L );
	}

	public void onAnimationRepeat( Animation animation )
	{}

	public void onAnimationStart( Animation animation )
	{
		// The sound is gated on NetworkUtils.isOnline, so an offline device runs the animation
		// silently while the end-of-animation step still happens.
		if( NetworkUtils.isOnline( activity.context ) )
		{
			AdUtils.playSound( activity.context, R.raw.applause, AudioManager.STREAM_MUSIC, true );
		}
	}
}
