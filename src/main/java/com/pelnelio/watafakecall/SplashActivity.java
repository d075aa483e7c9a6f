/*
 * Shows the splash layout, clears "KEY_APP" in preferences and posts GoToMainRunnable to run after
 * 1500 ms.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import app.util.PrefsHelper;

public class SplashActivity extends AppCompatActivity{

    private Handler handler = new Handler(new SplashHandlerCallback(this));
    private Runnable navigateRunnable = new GoToMainRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        PrefsHelper.writeString(getBaseContext(), "KEY_APP","");
        handler.postDelayed(navigateRunnable, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from firing after the activity is gone.
        handler.removeCallbacks(navigateRunnable);
    }
    }
