package com.pelnelio.watafakecall;

import android.content.Intent;

public class ImoCallJob extends com.evernote.android.job.a_2 {

    /**
     * 0 is swapped for 5000. Any other interval, including a negative one, is scheduled exactly as
     * passed.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_imo_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), ImoCallActivity.class);
        // A non-Activity context can only start an activity with NEW_TASK set; otherwise
        // startActivity throws.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
