/*
 * Application entry run once per process: it keeps the application context for static access
 * through getAppContext, registers TagJobCreator with the JobManager, and installs a process-wide
 * Picasso instance.
 */
package com.pelnelio.watafakecall;

import android.app.Application;
import android.content.Context;

public class WatAFakeApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        com.evernote.android.job.JobManager.create(this)
                .addJobCreator(new TagJobCreator());
        com.squareup.picasso.Picasso.Builder picasso = new com.squareup.picasso.Picasso.Builder(this);

        // Integer.MAX_VALUE is the disk cache size, in bytes, given to the OkHttp downloader.
        picasso.downloader(new com.squareup.picasso.OkHttpDownloader(this, Integer.MAX_VALUE));

        com.squareup.picasso.Picasso.setSingletonInstance(picasso.build());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
