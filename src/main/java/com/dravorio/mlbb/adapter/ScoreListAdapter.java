/*
 * List adapter that renders Score rows with a 1-based number, time, moves and a yes/no hint flag,
 * highlighting one selected row. setScores replaces the list and refreshes the view. release drops
 * the list, inflater and context, after which getCount returns 0.
 */
package com.dravorio.mlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dravorio.mlbb.R;
import com.dravorio.mlbb.model.Score;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList scores;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition changes it.
     */
    private int selectedPosition;
    private String yesText;
    private String noText;

    public ScoreListAdapter(Context context)
    {
        super();
        this.context = context;
        // The yes and no strings are read once here and reused for every row.
        yesText = this.context.getString(R.string.yes);
        noText = this.context.getString(R.string.no);
        inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void release()
    {
        scores = null;
        inflater = null;
        context = null;
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public void setScores(ArrayList scores)
    {
        this.scores = scores;
        notifyDataSetChanged();
    }

    public Score getScore(int index)
    {
        return (null != scores) ? (Score) scores.get(index) : null;
    }

    @Override
    public int getCount()
    {
        return (scores != null) ? scores.size() : 0;
    }

    @Override
    public Object getItem(int index)
    {
        return getScore(index);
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

        Score score = getScore(index);

        ScoreRowHolder holder;

        if (null == v)
        {
            v = inflater.inflate(R.layout.scorelist_layout, null);
            holder = new ScoreRowHolder();
            holder.number = v.findViewById(R.id.no_textview);
            holder.time = v.findViewById(R.id.time_textview);
            holder.moves = v.findViewById(R.id.moves_textview);
            holder.helpTaken = v.findViewById(R.id.helptaken_textview);
            v.setTag(holder);
        }

        holder = (ScoreRowHolder) v.getTag();

        // A row with no Score, or no holder tag, is returned unchanged.
        if (null != holder && null != score)
        {
            holder.moves.setText(score.getMoves());
            holder.time.setText(score.getTime());
            // The row number is the index plus one, so index 0 shows 1.
            holder.number.setText(String.valueOf(index + 1));

            // Any hint value other than "true", in any letter case, shows the no text.
            if (score.getHintTaken().equalsIgnoreCase("true"))
            {
                holder.helpTaken.setText(yesText);
            }
            else
            {
                holder.helpTaken.setText(noText);
            }

            // The background is set both ways, so a recycled row rebound with a score drops a
            // stale highlight.
            if (selectedPosition == index)
            {
                v.setBackgroundResource(R.drawable.rounded_rectangle_blue_border);
            }
            else
            {
                v.setBackgroundResource(R.color.transparent);
            }
        }

        return v;
    }
}
