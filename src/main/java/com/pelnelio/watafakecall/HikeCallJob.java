package com.pelnelio.watafakecall;

import android.content.Intent;

public class HikeCallJob extends com.evernote.android.job.a_2 {

    /**
     * A zero interval becomes 5000 before the job is built. Nonzero values, negatives included,
     * are left unchanged.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_hike_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), HikeCallActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        // SUCCESS is returned once the start is requested, independent of how the call screen
        // behaves afterwards.
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
