/*
 * Start screen that binds the bottom banner area, shows or hides it by NetworkUtils.shouldHideAds,
 * and opens the photo chooser, score or settings screen from taps. viewClickHandler picks the
 * target screen from the tapped view's id, and onDestroy clears the held references.
 */
package com.dravorio.mlbb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

public class HomeActivity extends BaseActivity
{
    private Context context;

    private RelativeLayout adsView;

    private void bindViews()
    {
        adsView = findViewById(R.id.bottom_ads_view);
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

    // Invoked when the activity is first created
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_layout);
        // context must be set before updateAds, which passes it to NetworkUtils.
        context = this;
        bindViews();
        updateAds();
    }

    @Override
    protected void onDestroy()
    {
        if (null != context)
        {
            adsView = null;
            context = null;
            super.onDestroy();
        }
    }

    /**
     * Public with a single View parameter so it can serve as a click handler; each case starts a
     * new activity without waiting for a result.
     */
    public void viewClickHandler(View v)
    {
        switch (v.getId())
        {
            case R.id.new_game_layout:

                startActivity(new Intent(context, ChoosePhotosGridActivity.class));
                break;

            case R.id.slidepuzzle_scores_layout:

                startActivity(new Intent(context, ScoreActivity.class));

                break;

            case R.id.setting_layout:

                startActivity(new Intent(context, SettingsActivity.class));
                break;

            // Any other id starts nothing.
            default:
        }
    }
}
