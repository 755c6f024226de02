package com.dravorio.mlbb.activity;

import android.content.Intent;
import android.view.View;

class DifficultySelectListener implements View.OnClickListener
{
	final SettingsActivity	activity;
	private final int		difficulty;

	DifficultySelectListener( SettingsActivity settingsactivity, int difficulty )
	{
		activity = settingsactivity;
		this.difficulty = difficulty;
	}

	public void onClick( View view )
	{
		// Broadcasts the change, stores the selection, refreshes the label, then closes the open dialog.
		Intent intent = new Intent( "com.intent.action.UPDATE_DIFFICULTY_LEVEL" );
		activity.sendBroadcast( intent );
		activity.selectDifficulty( difficulty );
		activity.updateDifficultyText();
		activity.dialog.dismiss();
	}
}
