/*
 * Static helpers. isOnline asks ConnectivityManager for the active network. The other methods read
 * and write game settings in the private "settings" SharedPreferences file, each through
 * getPreferences. Setters use apply, so the disk write happens in the background while the next
 * read already sees the new value.
 */
package com.dravorio.mlbb.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks and the stored game settings.
 */
public class NetworkUtils
{
    private static SharedPreferences getPreferences(Context context)
    {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isOnline(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network (null info) counts as offline.
        return null != info && info.isConnected();
    }

    /**
     * Ads hide while the device is offline.
     */
    public static boolean shouldHideAds(Context context)
    {
        return !isOnline(context);
    }

    /**
     * Tiles per side: 3, 4 or 5.
     */
    public static int getDifficulty(Context context)
    {
        // 3 until setDifficulty stores another value; SlidePuzzleActivity uses it as the board
        // side.
        return getPreferences(context).getInt("difficulty", 3);
    }

    public static void setDifficulty(Context context, int difficulty)
    {
        getPreferences(context).edit().putInt("difficulty", difficulty).apply();
    }

    /**
     * Where the blank starts: 0 first cell, 1 last cell, 2 a random cell.
     */
    public static int getEmptyLocation(Context context)
    {
        // Defaults to 1, the last cell, until setEmptyLocation stores another value.
        return getPreferences(context).getInt("empty_location", 1);
    }

    public static void setEmptyLocation(Context context, int location)
    {
        getPreferences(context).edit().putInt("empty_location", location).apply();
    }

    public static boolean isSoundEnabled(Context context)
    {
        // Defaults to on, as vibration does.
        return getPreferences(context).getBoolean("sound", true);
    }

    public static void setSoundEnabled(Context context, boolean enabled)
    {
        getPreferences(context).edit().putBoolean("sound", enabled).apply();
    }

    public static boolean isVibrationEnabled(Context context)
    {
        return getPreferences(context).getBoolean("vibration", true);
    }

    public static void setVibrationEnabled(Context context, boolean enabled)
    {
        getPreferences(context).edit().putBoolean("vibration", enabled).apply();
    }

    public static boolean isHintEnabled(Context context)
    {
        // Hints default to off, unlike sound and vibration.
        return getPreferences(context).getBoolean("hint", false);
    }

    public static void setHintEnabled(Context context, boolean enabled)
    {
        getPreferences(context).edit().putBoolean("hint", enabled).apply();
    }
}
