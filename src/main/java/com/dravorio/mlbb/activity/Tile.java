package com.dravorio.mlbb.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of the board. Its number is the cell it belongs in; the blank piece is not drawn.
 * Parcelable, so a rotation keeps the board.
 */
public class Tile implements Parcelable
{
    public static final Parcelable.Creator CREATOR = new TileCreator();

    final int number;
    final boolean blank;

    Tile(int number, boolean blank)
    {
        this.number = number;
        this.blank = blank;
    }

    Tile(Parcel parcel)
    {
        number = parcel.readInt();
        blank = 1 == parcel.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(number);
        parcel.writeInt(blank ? 1 : 0);
    }
}
