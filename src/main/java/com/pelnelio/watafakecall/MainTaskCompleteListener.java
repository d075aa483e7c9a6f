package com.pelnelio.watafakecall;

class MainTaskCompleteListener implements com.google.android.gms.c.a_2<Void> {
    final MainActivity activity;

    MainTaskCompleteListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * remoteConfig.b() runs only when task.a() is true. checkForUpdate runs either way.
     */
    public void a(com.google.android.gms.c.b_2<Void> task) {
        if (task.a()) {
            this.activity.remoteConfig.b();
        }
        this.activity.checkForUpdate();
    }
}
