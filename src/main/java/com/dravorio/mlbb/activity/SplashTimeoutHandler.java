/*
 * Ends the splash screen when any message arrives by dropping pending message 1, starting
 * HomeActivity and finishing the splash activity so Back does not return to it.
 */
package com.dravorio.mlbb.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashTimeoutHandler extends Handler
{
	final SplashActivity	activity;

	SplashTimeoutHandler( SplashActivity splashactivity )
	{
		activity = splashactivity;
	}

	public void handleMessage( Message message )
	{
		activity.handler.removeMessages( 1 );
		Intent intent = new Intent( activity.context, HomeActivity.class );
		activity.startActivity( intent );
		activity.finish();
	}
}
