package com.pelnelio.watafakecall;

import android.content.Intent;

public class LineCallJob extends com.evernote.android.job.a_2 {

    /**
     * An interval of 0 becomes 5000. Every other value, negatives included, is kept as it was
     * passed.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_line_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), LineCallActivity.class);
        // NEW_TASK is set because startActivity from a non-Activity context throws without it.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
