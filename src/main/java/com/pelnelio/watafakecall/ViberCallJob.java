package com.pelnelio.watafakecall;

import android.content.Intent;

public class ViberCallJob extends com.evernote.android.job.a_2 {

    /**
     * An interval of 0 falls back to 5000. All other values, including negative ones, are kept as
     * given.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_viber_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), ViberCallActivity.class);
        // The NEW_TASK flag is needed because this start does not come from an Activity context.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
