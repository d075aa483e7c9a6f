/*
 * Loops a sliding hint. Each time the animation ends, the layout jumps back to its start and
 * slides 250 px right over one second after a 200 ms delay. This listener is attached again each
 * time, so the loop repeats.
 */
package com.pelnelio.watafakecall;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

class SlideAnimatorListener implements Animator.AnimatorListener {

    final CallActivity activity;
    final ViewPropertyAnimator animator;

    SlideAnimatorListener(CallActivity activity, ViewPropertyAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The finished animator loses its listener first. The new animation sets this listener
        // again, so one loop runs at a time.
        animator.setListener(null);
        activity.animateLayout.setTranslationX(0);
        activity.animateLayout.animate()
                .translationXBy(250)
                .setDuration(1000)
                .setStartDelay(200)
                .setListener(this)
                .start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
