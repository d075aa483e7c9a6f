package com.pelnelio.watafakecall;

import android.app.Application;
import android.content.Context;

public class WatAFakeApp extends Application {

    /**
     * Set in onCreate, so it is null until the Application has been created.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        com.evernote.android.job.j.a(this)
                .a(new TagJobCreator());
        com.c.b.am picasso = new com.c.b.am(this);

        picasso.a(new com.c.b.aj(this, Integer.MAX_VALUE));

        com.c.b.ak.a(picasso.a());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
