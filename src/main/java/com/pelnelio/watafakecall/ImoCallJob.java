/*
 * Android-Job task that starts ImoCallActivity in a new task when it runs. schedule queues one
 * exact run under "job_imo_tag"; setUpdateCurrent replaces a pending request with that tag, so
 * rescheduling moves the call instead of adding one.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;

public class ImoCallJob extends com.evernote.android.job.Job {

    public static void schedule(long interval) {
        // Zero means five seconds: schedule(0) runs the job 5000 ms later.
        if (interval == 0) {
            interval = 5000L;
        }
        new com.evernote.android.job.JobRequest.Builder("job_imo_tag")
                .setExact(interval)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }


    @Override
    protected com.evernote.android.job.Job.Result onRunJob(com.evernote.android.job.Job.Params params) {
        Intent myIntent = new Intent(getContext(), ImoCallActivity.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(myIntent);
        return com.evernote.android.job.Job.Result.SUCCESS;
    }
}
