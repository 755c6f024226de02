/*
 * Holds the four text views of a score row so ScoreListAdapter finds them once per inflated view.
 */
package com.dravorio.mlbb.adapter;

import android.widget.TextView;

class ScoreRowHolder
{
    TextView number;
    TextView time;
    TextView moves;
    TextView helpTaken;
}
