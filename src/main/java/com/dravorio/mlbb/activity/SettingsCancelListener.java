package com.dravorio.mlbb.activity;

import android.view.View;

class SettingsCancelListener implements View.OnClickListener
{
	final SettingsActivity	activity;

	SettingsCancelListener( SettingsActivity settingsactivity )
	{
		activity = settingsactivity;
	}

	/**
	 * Closes the open dialog and leaves the current difficulty unchanged.
	 */
	public void onClick( View view )
	{
		activity.dialog.dismiss();
	}
}
