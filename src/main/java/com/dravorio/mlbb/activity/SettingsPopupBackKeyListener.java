/*
 * Dismisses the popup dialog it is registered on when back is pressed; any other key passes by
 * without closing it.
 */
package com.dravorio.mlbb.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class SettingsPopupBackKeyListener implements DialogInterface.OnKeyListener
{
	final SettingsActivity	activity;

	SettingsPopupBackKeyListener( SettingsActivity settingsactivity )
	{
		activity = settingsactivity;
	}

	public boolean onKey( DialogInterface dialoginterface, int keyCode, KeyEvent keyevent )
	{
		// Returning false still lets the dialog's own key handling run.
		if( KeyEvent.KEYCODE_BACK == keyCode )
		{
			// Runs for both key-down and key-up, because the keyevent action is never checked.
			dialoginterface.dismiss();
		}
		return false;
	}
}
