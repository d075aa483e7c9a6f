package com.pelnelio.watafakecall;

import android.content.Intent;

public class CallJob extends com.evernote.android.job.a_2 {

    /**
     * 0 is treated as unset and becomes 5000. Nonzero values, negative ones too, are kept
     * unchanged.
     */
    public static void schedule(long interval) {
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.q("job_tag")
                .a(interval)
                .a(true)
                .a()
                .t();
    }


    @Override
    protected com.evernote.android.job.d_2 a(com.evernote.android.job.c_2 params) {
        Intent myIntent = new Intent(f(), CallActivity.class);
        // NEW_TASK is required for startActivity from a context that is not an Activity.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f().startActivity(myIntent);
        return com.evernote.android.job.d_2.SUCCESS;
    }
}
