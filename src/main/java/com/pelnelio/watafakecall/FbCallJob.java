package com.pelnelio.watafakecall;

import android.content.Intent;

public class FbCallJob extends com.evernote.android.job.a_2 {

    /**
     * An interval of 0 becomes 5000. Any other value, negatives included, passes through
     * unchanged.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_fb_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), FbCallActivity.class);
        // Without NEW_TASK, starting an activity from a non-Activity context throws.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
