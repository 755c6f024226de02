/*
 * Fetches each level's best score off the UI thread into three activity fields. onPostExecute, on
 * the UI thread, then dismisses the progress dialog shown in onPreExecute and writes each record's
 * time into its text view.
 */
package com.dravorio.mlbb.activity;

import android.os.AsyncTask;
import android.widget.TextView;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.model.Score;
import com.dravorio.mlbb.storage.ScoreStore;

/**
 * Loads the best (shortest) time of each level for ScoreActivity.
 */
class ScoreListTask extends AsyncTask<Void, Void, Void>
{
    final ScoreActivity activity;

    ScoreListTask(ScoreActivity scoreActivity)
    {
        activity = scoreActivity;
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // These keys match the level names SlidePuzzleActivity stores with each score.
        activity.easyRecord = ScoreStore.getBestScoreForLevel(activity, "easy_level");
        activity.mediumRecord = ScoreStore.getBestScoreForLevel(activity, "medium_level");
        activity.hardRecord = ScoreStore.getBestScoreForLevel(activity, "hard_level");
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        activity.progressDialog.dismiss();
        showRecord(activity.easyHighscoreText, activity.easyRecord);
        showRecord(activity.mediumHighscoreText, activity.mediumRecord);
        showRecord(activity.hardHighscoreText, activity.hardRecord);
    }

    private void showRecord(TextView textView, Score record)
    {
        // A level without a record (null) shows the no_score string instead of a time.
        textView.setText((null != record) ? record.getTime() : activity.getString(R.string.no_score));
    }
}
