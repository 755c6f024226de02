/*
 * Loads a level's scores in the background. onPreExecute shows the activity's progress dialog.
 * doInBackground reads and sorts the list, then stores it and its count on the activity.
 * onPostExecute, back on the UI thread, dismisses the dialog and either shows the empty state or
 * binds a new adapter to the list view.
 */
package com.dravorio.mlbb.activity;

import android.os.AsyncTask;

import com.dravorio.mlbb.ScoreComparator;
import com.dravorio.mlbb.adapter.ScoreListAdapter;
import com.dravorio.mlbb.storage.ScoreStore;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads one level's scores for ScoreDetailActivity, best (shortest) time first.
 */
class ScoreDetailTask extends AsyncTask<Void, Void, Void>
{
    final ScoreDetailActivity activity;
    private final String levelKey;

    ScoreDetailTask(ScoreDetailActivity scoreDetailActivity, String levelKey)
    {
        activity = scoreDetailActivity;
        this.levelKey = levelKey;
    }

    @Override
    protected void onPreExecute()
    {
        activity.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        // A null result is left null and counted as zero, so onPostExecute calls showNoScores.
        ArrayList scores = ScoreStore.getScoresForLevel(activity, levelKey);

        if (null != scores)
        {
            Collections.sort(scores, new ScoreComparator(true));
        }

        activity.scoreCount = (null != scores) ? scores.size() : 0;
        activity.scores = scores;
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        activity.progressDialog.dismiss();

        if (null == activity.scores)
        {
            activity.showNoScores();
            return;
        }

        // The adapter highlights position 0, the best score.
        activity.adapter = new ScoreListAdapter(activity);
        // Reached for any non-null list, so an empty list still gets an adapter rather than the
        // empty state.
        activity.adapter.setScores(activity.scores);
        activity.listView.setAdapter(activity.adapter);
    }
}
