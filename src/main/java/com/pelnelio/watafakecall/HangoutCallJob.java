package com.pelnelio.watafakecall;

import android.content.Intent;

public class HangoutCallJob extends com.evernote.android.job.a_2 {

    /**
     * A zero interval is replaced with 5000. Every other value, including a negative one, is used
     * as given.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_hg_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), HangoutCall.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        // Success is reported as soon as the start is requested, whatever then happens to the call
        // screen.
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
