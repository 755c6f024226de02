/*
 * Lazily created singleton that hands out the game's four photo drawable ids in play order; each
 * getPhotos call builds a new list.
 */
package com.dravorio.mlbb.data;

import com.dravorio.mlbb.R;

import java.util.ArrayList;

/**
 * The photos bundled with the game, as drawable ids in play order.
 */
public class ScoreRepository
{
    private static ScoreRepository instance;

    public static ScoreRepository getInstance()
    {
        if (null == instance)
        {
            instance = new ScoreRepository();
        }

        return instance;
    }

    public ArrayList getPhotos()
    {
        ArrayList photos = new ArrayList();
        photos.add(R.drawable.photo1);
        photos.add(R.drawable.photo2);
        photos.add(R.drawable.photo3);
        photos.add(R.drawable.photo4);
        return photos;
    }
}
