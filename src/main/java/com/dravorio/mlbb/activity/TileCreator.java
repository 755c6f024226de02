/*
 * Parcelable factory for Tile, where the untyped createFromParcel and newArray delegate to typed
 * helpers that rebuild a Tile from a Parcel or allocate an empty Tile array.
 */
package com.dravorio.mlbb.activity;

import android.os.Parcel;
import android.os.Parcelable;

class TileCreator
	implements
		Parcelable.Creator
{
	TileCreator()
	{}

	public Tile createTile( Parcel parcel )
	{
		return new Tile( parcel );
	}

	public Tile[] newTileArray( int size )
	{
		return new Tile[size];
	}

	public Object createFromParcel( Parcel parcel )
	{
		return createTile( parcel );
	}

	public Object[] newArray( int size )
	{
		return newTileArray( size );
	}
}
