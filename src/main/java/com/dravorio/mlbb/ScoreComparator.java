/*
 * Orders Score objects by their getSeconds string parsed as a long, either ascending or descending
 * as chosen at construction.
 */
package com.dravorio.mlbb;

import com.dravorio.mlbb.model.Score;

import java.util.Comparator;

public class ScoreComparator implements Comparator
{
    boolean ascending;       //sort order

    public ScoreComparator(boolean ascending)
    {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object left, Object right)
    {
        String leftTime = ((Score) left).getSeconds();
        String rightTime = ((Score) right).getSeconds();
        // Values are compared as numbers, not text: "42" against "7" compares 42 with 7; a
        // non-numeric string throws NumberFormatException.
        Long time1 = Long.parseLong(leftTime);
        Long time2 = Long.parseLong(rightTime);
        return ascending ? time1.compareTo(time2) : time2.compareTo(time1);
    }
}
