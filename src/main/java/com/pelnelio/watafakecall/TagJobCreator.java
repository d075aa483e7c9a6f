/*
 * Builds the job that the job library asks for by tag. Each known tag string maps to a new
 * instance of its own Job class.
 */
package com.pelnelio.watafakecall;

/**
 * Creates jobs based on the tag name
 */
public class TagJobCreator implements com.evernote.android.job.JobCreator {

    @Override
    public com.evernote.android.job.Job create(String tag) {
        com.evernote.android.job.Job job = null;
        // A switch on a String throws NullPointerException if tag is null.
        switch (tag) {
            case "job_one_plus_tag":
                job = new OnePlusCallJob();
                break;
            case "job_tag":
                job = new CallJob();
                break;
            case "job_skaype_tag":
                job = new SkypeCallJob();
                break;
            case "job_fb_tag":
                job = new FbCallJob();
                break;
            case "job_hg_tag":
                job = new HangoutCallJob();
                break;
            case "job_viber_tag":
                job = new ViberCallJob();
                break;
            case "job_imo_tag":
                job = new ImoCallJob();
                break;
            case "job_hike_tag":
                job = new HikeCallJob();
                break;
            case "job_line_tag":
                job = new LineCallJob();
                break;
            case "job_moto_tag":
                job = new MotoCallJob();
                break;
            case "job_samsung_tag":
                job = new SamsungCallJob();
                break;
        }
        return job;
    }
}
