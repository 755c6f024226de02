package com.dravorio.mlbb.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.RelativeLayout;

/**
 * Ads, screen size, bitmaps and sound.
 */
public class AdUtils
{
    private static MediaPlayer player;

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context)
    {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The banner slot. The ad SDK here (stubs/) never fills an ad, so the slot is left empty.
     */
    public static void showBanner(Activity activity, RelativeLayout container)
    {
        container.removeAllViews();
    }

    /**
     * An interstitial is due at each break; NetworkUtils.shouldHideAds decides whether one may load.
     */
    public static boolean shouldShowInterstitial(Context context)
    {
        return true;
    }

    public static int getScreenWidth(Context context)
    {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Decodes a drawable scaled to width x height, halving while the photo stays at least that big.
     * Returns null when the resource does not decode.
     */
    public static Bitmap decodeBitmap(Context context, int resId, int width, int height)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = 1;

        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height)
        {
            options.inSampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
        return (null != bitmap) ? Bitmap.createScaledBitmap(bitmap, width, height, true) : null;
    }

    /**
     * Plays a raw sound on the given audio stream, only while the sound setting is on. A sound
     * still playing is stopped first.
     */
    public static void playSound(Context context, int soundId, int streamType, boolean looping)
    {
        if (!NetworkUtils.isSoundEnabled(context))
        {
            return;
        }

        stopSound();
        player = new MediaPlayer();

        try
        {
            player.setAudioStreamType(streamType);
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId));
            player.setLooping(looping);
            player.prepare();
            player.start();
        }
        catch (Exception e)
        {
            stopSound();
        }
    }

    public static void stopSound()
    {
        if (null != player)
        {
            player.release();
            player = null;
        }
    }
}
