/*
 * Screen that shows a grid of photo thumbnails to choose from. onCreate inflates the layout, marks
 * the result cancelled, binds the views (which also wires item taps to PhotoItemClickListener and
 * shows or hides the banner), then fetches the photo list from the ScoreRepository singleton. That
 * list goes to a PhotoGridAdapter created on first use, and the grid container appears and the
 * error text hides only when the list is non-empty.
 */
package com.dravorio.mlbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;
import com.dravorio.mlbb.adapter.PhotoGridAdapter;
import com.dravorio.mlbb.data.ScoreRepository;
import com.dravorio.mlbb.util.AdUtils;
import com.dravorio.mlbb.util.NetworkUtils;

import java.util.ArrayList;

public class ChoosePhotosGridActivity extends BaseActivity
{
    private PhotoGridAdapter adapter;
    private GridView gridView;
    private View bottomContainer;
    private TextView errorText;
    private RelativeLayout adsView;
    private ArrayList photos;
    Context context;

    private void showPhotos()
    {
        // On a null or empty list nothing changes, so the container and error text keep the
        // visibility they were inflated with.
        if (null != photos && photos.size() > 0)
        {
            // The adapter is created and attached once; later calls only replace its list.
            if (null == adapter)
            {
                adapter = new PhotoGridAdapter(context);
                gridView.setAdapter(adapter);
            }

            adapter.setPhotos(photos);
            bottomContainer.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }
    }

    private void updateAds()
    {
        // NetworkUtils decides whether the banner area is hidden; otherwise AdUtils fills it with
        // a banner.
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
        bottomContainer = findViewById(R.id.bottom_container_view);
        errorText = findViewById(R.id.error_textview);
        gridView = findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(new PhotoItemClickListener(this));
        updateAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_favorite_photos_layout);
        setResult(RESULT_CANCELED);
        context = this;
        bindViews();

        photos = ScoreRepository.getInstance().getPhotos();

        showPhotos();
    }

    @Override
    public void onDestroy()
    {
        if (null != context)
        {
            context = null;
            super.onDestroy();
        }
    }
}
