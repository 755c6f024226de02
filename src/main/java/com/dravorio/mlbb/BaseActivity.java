/*
 * Common base for the app's activities: on creation it locks every screen except
 * SlidePuzzleActivity to portrait unless adsEnabled is set, and records the instance in a shared
 * static list. onDestroy cancels any dialog held and removes the instance from that list again,
 * and saved state stores the dialogShown flag under "dialog_shown".
 */
package com.dravorio.mlbb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dravorio.mlbb.activity.SlidePuzzleActivity;

import java.util.ArrayList;

public class BaseActivity extends Activity
{
    /**
     * Shared by every subclass instance; created on the first onCreate and holding each activity
     * from its onCreate until its onDestroy.
     */
    private static ArrayList activityStack = null;
    private Context currentActivity;
    private AlertDialog dialog;
    private boolean dialogShown;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // adsEnabled comes from AdUtils.isTablet in PhotoPuzzleApplication, so when it is true,
        // orientation is left free here too.
        if (!(this instanceof SlidePuzzleActivity) && !PhotoPuzzleApplication.adsEnabled)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (null == activityStack)
        {
            activityStack = new ArrayList();
        }

        activityStack.add(this);
        currentActivity = this;
    }

    @Override
    protected void onDestroy()
    {
        if (null != dialog)
        {
            dialog.cancel();
            dialog = null;
        }

        if (null != activityStack)
        {
            if (activityStack.contains(this))
            {
                activityStack.remove(this);
            }
        }

        currentActivity = null;

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("dialog_shown", dialogShown);
    }
}
