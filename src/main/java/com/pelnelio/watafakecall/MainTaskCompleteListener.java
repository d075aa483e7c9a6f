/*
 * Completion listener for a remote-config fetch. A successful fetch is activated before
 * checkForUpdate runs, so the check sees the new values; after a failure it sees the values that
 * were already active.
 */
package com.pelnelio.watafakecall;

class MainTaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final MainActivity activity;

    MainTaskCompleteListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * remoteConfig.activateFetched() runs only when task.isSuccessful() is true. checkForUpdate runs either way.
     */
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (task.isSuccessful()) {
            this.activity.remoteConfig.activateFetched();
        }
        this.activity.checkForUpdate();
    }
}
