package com.dravorio.mlbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.dravorio.mlbb.BaseActivity;
import com.dravorio.mlbb.R;

/**
 * Launcher screen. Shows the splash, then SplashTimeoutHandler opens HomeActivity.
 */
public class SplashActivity extends BaseActivity
{
    Handler handler;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        context = this;
        handler = new SplashTimeoutHandler(this);
        handler.sendEmptyMessageDelayed(1, 2000L);
    }

    @Override
    protected void onDestroy()
    {
        // Leaving the splash early must not open the home screen later.
        handler.removeMessages(1);
        super.onDestroy();
    }
}
