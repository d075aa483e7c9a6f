package com.pelnelio.watafakecall;

import android.content.Intent;

public class SkypeCallJob extends com.evernote.android.job.a_2 {

    /**
     * Only an interval of exactly 0 falls back to 5000. Negative values are passed on unchanged.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_skaype_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), SkypeCall.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        // The job returns SUCCESS right after requesting the start, whatever then happens to the
        // activity.
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
