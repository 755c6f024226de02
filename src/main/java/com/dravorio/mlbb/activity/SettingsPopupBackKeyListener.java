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
		// Key code 4 is KEYCODE_BACK; returning false still lets the dialog's own key handling
		// run.
		if( 4 == keyCode )
		{
			dialoginterface.dismiss();
		}
		return false;
	}
}
