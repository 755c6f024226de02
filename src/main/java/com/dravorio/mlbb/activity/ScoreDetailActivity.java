/*
 * Lists the saved scores of one difficulty level. The "extra_level" extra (3 by default) picks the
 * title and storage key, and a ScoreDetailTask loads the scores stored under that key. The OK
 * button just closes the screen; the reset button deletes that level's scores through ScoreStore
 * and returns RESULT_OK so the caller reloads. onDestroy first calls loadInterstitialAd, then
 * cancels the task, releases the adapter, dismisses the progress dialog and drops the view
 * references.
 */
package com.dravorio.mlbb.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.adapter.ScoreListAdapter;
import com.dravorio.mlbb.storage.ScoreStore;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

import java.util.ArrayList;

public class ScoreDetailActivity extends BaseActivity
{
    Context context;

    private int level;
    private Button resetButton;
    private Button okButton;
    private TextView titleText;
    private TextView noScoreText;
    private String levelKey;
    private RelativeLayout adsView;
    ListView listView;
    ArrayList scores;
    int scoreCount;
    ProgressDialog progressDialog;
    ScoreListAdapter adapter;

    // Interstitial ad
    public InterstitialAd interstitialAd;

    private ScoreDetailTask loadTask;

    /**
     * Any running load is cancelled before the new task starts, so loadTask only holds the latest
     * one.
     */
    private void loadScores(String levelKey)
    {
        if (null != loadTask)
        {
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new ScoreDetailTask(this, levelKey);
        loadTask.execute();
    }

    /**
     * Maps level 3, 4 and 5 to a title and key; any other value leaves the title unchanged and
     * levelKey null, which then goes to loadScores.
     */
    private void resolveLevel()
    {
        if (3 == level)
        {
            titleText.setText(R.string.easy_level_score);
            levelKey = "easy_level";
        }
        else if (4 == level)
        {
            titleText.setText(R.string.medium_level_score);
            levelKey = "medium_level";
        }
        else if (5 == level)
        {
            titleText.setText(R.string.hard_level_score);
            levelKey = "hard_level";
        }
    }

    private void loadInterstitialAd()
    {
        // Returns early unless AdUtils allows an interstitial and NetworkUtils does not hide ads.
        if (!AdUtils.shouldShowInterstitial(context) || NetworkUtils.shouldHideAds(context))
        {
            return;
        }

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);

        // Set the AdListener.
        interstitialAd.setAdListener(new AdLoadListener(this));
    }

    private void updateAds()
    {
        if (NetworkUtils.shouldHideAds(context))
        {
            adsView.setVisibility(View.GONE);
        }
        else
        {
            adsView.setVisibility(View.VISIBLE);
            AdUtils.showBanner(this, adsView);
        }
    }

    private void bindViews()
    {
        adsView = findViewById(R.id.bottom_ads_view);
        resetButton = findViewById(R.id.reset_button);
        okButton = findViewById(R.id.ok_button);
        noScoreText = findViewById(R.id.no_scorefound_textview);
        titleText = findViewById(R.id.title);
        listView = findViewById(R.id.list_view);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_scorelist));
    }

    /**
     * Replaces the list and both buttons with the no-score text.
     */
    public void showNoScores()
    {
        resetButton.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        noScoreText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_detail_layout);
        context = this;
        // Starts as cancelled so OK or back reports no change; only the reset path overrides it
        // with RESULT_OK.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();

        if (null != intent)
        {
            // Without the extra, level falls back to 3, the easy level.
            level = intent.getIntExtra("extra_level", 3);
        }

        // bindViews must run before resolveLevel, which writes into titleText, and resolveLevel
        // before loadScores, which needs levelKey.
        bindViews();
        updateAds();
        resolveLevel();
        loadScores(levelKey);
    }

    @Override
    public void onDestroy()
    {
        loadInterstitialAd();

        if (null != context)
        {
            if (null != loadTask)
            {
                loadTask.cancel(true);
                loadTask = null;
            }

            if (null != adapter)
            {
                // release clears the adapter's list, inflater and context.
                adapter.release();
                adapter = null;
            }

            if (null != progressDialog)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }

            resetButton = null;
            okButton = null;
            titleText = null;
            noScoreText = null;
            context = null;
            adsView = null;

            super.onDestroy();
        }
    }

    public void viewClickHandler(View v)
    {
        switch (v.getId())
        {
            case R.id.ok_button:

                finish();

                break;

            case R.id.reset_button:

                // Deletes the scores stored under the current levelKey, then reports RESULT_OK so
                // ScoreActivity reloads its summary.
                ScoreStore.deleteLevelScores(context, levelKey);
                setResult(RESULT_OK);
                finish();

                break;

            default:
        }
    }
}
