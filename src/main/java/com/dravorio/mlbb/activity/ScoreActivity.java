/*
 * Score summary screen with one entry per difficulty level. onCreate binds the text views and a
 * progress dialog, sets up the banner, then starts a ScoreListTask. Tapping a level opens
 * ScoreDetailActivity with level number 3, 4 or 5 as "extra_level" and request code 302; when that
 * screen returns RESULT_OK, from its reset path, the scores load again. Only one load task is
 * kept: a new load cancels the previous one, and onDestroy cancels it and dismisses the dialog.
 */
package com.dravorio.mlbb.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.model.Score;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

public class ScoreActivity extends BaseActivity
{
    Score easyRecord;
    Score mediumRecord;
    Score hardRecord;

    TextView easyHighscoreText;
    TextView mediumHighscoreText;
    TextView hardHighscoreText;

    ProgressDialog progressDialog;

    private ScoreListTask loadTask;
    private RelativeLayout adsView;

    Context context;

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
        easyHighscoreText = findViewById(R.id.easy_highscore_textview);
        mediumHighscoreText = findViewById(R.id.medium_highscore_textview);
        hardHighscoreText = findViewById(R.id.hard_highscore_textview);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading_high_score));
    }

    private void loadScores()
    {
        // Any earlier task is cancelled before a new one starts, so loadTask holds only the latest
        // load.
        if (null != loadTask)
        {
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new ScoreListTask(this);
        loadTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 302, the code every level tap uses, reloads; the detail
        // screen sets RESULT_CANCELED in its onCreate, so leaving it without a reset causes no
        // reload.
        if (RESULT_OK == resultCode)
        {
            if (302 == requestCode)
            {
                loadScores();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_layout);
        // context is set before bindViews and updateAds since updateAds passes it to NetworkUtils.
        context = this;
        bindViews();
        updateAds();
        loadScores();
    }

    @Override
    public void onDestroy()
    {
        if (null != context)
        {
            if (null != loadTask)
            {
                loadTask.cancel(true);
                loadTask = null;
            }

            if (null != progressDialog)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }

            easyRecord = null;
            hardRecord = null;
            mediumRecord = null;
            context = null;

            super.onDestroy();
        }
    }

    public void viewClickHandler(View v)
    {
        Intent intent;

        switch (v.getId())
        {
            case R.id.easy_level_layout:

                intent = new Intent(context, ScoreDetailActivity.class);
                // Level numbers 3, 4 and 5 match the values ScoreDetailActivity maps to its easy,
                // medium and hard keys.
                intent.putExtra("extra_level", 3);
                startActivityForResult(intent, 302);

                break;

            case R.id.medium_level_layout:

                intent = new Intent(context, ScoreDetailActivity.class);
                intent.putExtra("extra_level", 4);
                startActivityForResult(intent, 302);

                break;

            case R.id.hard_level_layout:

                intent = new Intent(context, ScoreDetailActivity.class);
                intent.putExtra("extra_level", 5);
                startActivityForResult(intent, 302);

                break;

            default:
        }
    }
}
