/*
 * Resets the activity's difficultyDialogShown flag to false each time the attached dialog is
 * dismissed, whichever way it closes.
 */
package com.dravorio.mlbb.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnDismissListener
{
	final SettingsActivity	activity;

	SettingsDismissListener( SettingsActivity settingsactivity )
	{
		activity = settingsactivity;
	}

	public void onDismiss( DialogInterface dialoginterface )
	{
		activity.difficultyDialogShown = false;
	}
}
