/*
 * Grid adapter that shows each photo resource id as a square thumbnail. The constructor sizes one
 * cell from the screen width, the configured column count, padding and spacing, and shares one
 * layout params object across all thumbnails. setPhotos swaps the list of Integer ids and
 * refreshes the grid; getView decodes each bitmap at cell size through AdUtils and falls back to
 * the launcher icon when decoding yields null.
 */
package com.dravorio.mlbb.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.util.AdUtils;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private int thumbWidth = 0;
    private int thumbHeight = 0;
    private int screenWidth = 0;
    private float spacing = 0.0f;
    private int columns = 0;
    private float padding = 0.0f;
    private ArrayList photos;
    private RelativeLayout.LayoutParams layoutParams;

    public PhotoGridAdapter(Context context)
    {
        super();
        this.context = context;
        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        screenWidth = AdUtils.getScreenWidth(this.context);
        columns = this.context.getResources().getInteger(R.integer.grid_columns);
        spacing = this.context.getResources().getDimension(R.dimen.grid_view_spacing);
        padding = this.context.getResources().getDimension(R.dimen.grid_view_padding);
        // Width left after padding on both sides and the gaps between columns, split evenly: 1080
        // px, 10 px padding, 3 columns and 5 px spacing give (1080 - 20 - 10) / 3 = 350.
        thumbWidth = (int) ((screenWidth - (padding * 2 * 1.0 + (columns - 1) * spacing * 1.0)) / columns);
        thumbHeight = thumbWidth;
        layoutParams = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
    }

    public Integer getPhoto(int index)
    {
        // Returns null when no list is set; an index outside the list throws
        // IndexOutOfBoundsException.
        return (null != photos) ? (Integer) photos.get(index) : null;
    }

    public void setPhotos(ArrayList photos)
    {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return (photos != null) ? photos.size() : 0;
    }

    @Override
    public Object getItem(int index)
    {
        return getPhoto(index);
    }

    @Override
    public long getItemId(int index)
    {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        View v = convertView;

        ThumbnailHolder holder;

        if (null == v)
        {
            v = inflater.inflate(R.layout.favorite_gridview_item, null);
            holder = new ThumbnailHolder();
            holder.thumbnail = v.findViewById(R.id.thumbnail_imageview);
            holder.thumbnail.setLayoutParams(layoutParams);
            v.setTag(holder);
        }

        Integer photo = getPhoto(index);

        holder = (ThumbnailHolder) v.getTag();

        // Decoding runs on every bind, recycled views included; photo must be non-null here, since
        // intValue is called on it.
        Bitmap bitmap = AdUtils.decodeBitmap(context, photo.intValue(), thumbWidth, thumbHeight);

        if (null != bitmap)
        {
            holder.thumbnail.setImageBitmap(bitmap);
        }
        else
        {
            holder.thumbnail.setImageResource(R.drawable.ic_launcher);
        }

        return v;
    }
}
