/*
 * Keeps the thumbnail view of a grid cell so PhotoGridAdapter looks it up once per inflated view.
 */
package com.dravorio.mlbb.adapter;

import android.widget.ImageView;

class ThumbnailHolder
{
    ImageView thumbnail;
}
