package com.dravorio.mlbb.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped photo starts the puzzle with it: its position in the photo list is the level index.
 */
class PhotoItemClickListener implements AdapterView.OnItemClickListener
{
    final ChoosePhotosGridActivity activity;

    PhotoItemClickListener(ChoosePhotosGridActivity choosePhotosGridActivity)
    {
        activity = choosePhotosGridActivity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, SlidePuzzleActivity.class);
        intent.putExtra("level_index", position);
        activity.startActivity(intent);
    }
}
