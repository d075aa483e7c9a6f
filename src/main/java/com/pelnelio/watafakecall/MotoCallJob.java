/*
 * Schedules and runs the job that opens the Moto-style call screen after a delay.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;

import com.evernote.android.job.Job;

/**
 * Job to show a fake call on the Moto call screen
 */
public class MotoCallJob extends Job {

    public static void schedule(long delayTime) {
        // A delay of 0 becomes 5000 ms. setUpdateCurrent(true) replaces a pending job with the
        // same tag instead of adding a second one.
        if (delayTime == 0) {
            delayTime = 5000;
        }
        new com.evernote.android.job.JobRequest.Builder("job_moto_tag")
                .setExact(delayTime)
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @Override
    protected Result onRunJob(Params params) {
        Intent intent = new Intent(getContext(), MotoCallActivity.class);
        // NEW_TASK is needed because the job's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        return Result.SUCCESS;
    }
}
