/*
 * Drags a view in one chosen direction as the finger moves, and reports swipe start and completion
 * to a SwipeCallback. A down event records the start point and resets the per-gesture state. Each
 * move translates the view by the travel in that direction plus 25 pixels until the threshold is
 * passed, then reports completion. On up, the view snaps back unless the last accepted travel
 * reached the threshold.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

import callback.SwipeCallback;

final class SwipeTouchListener implements View.OnTouchListener {
    final SwipeCallback callback;
    final SwipeDirection direction;
    final int threshold;
    final View view;
    /**
     * Difference between the down point and the current point: positive when the touch moved up
     * (deltaY) or left (deltaX).
     */
    float deltaY;
    float deltaX;
    float downY;
    float downX;
    /**
     * Deltas from the last move that got past the early returns. ACTION_UP uses them to decide
     * whether to snap back.
     */
    float lastDeltaY;
    float lastDeltaX;
    /**
     * Once set, later moves return early, so onSwipeCompleted fires once per gesture.
     */
    boolean thresholdExceeded;

    SwipeTouchListener(SwipeCallback callback, SwipeDirection direction, int threshold, View view) {
        this.callback = callback;
        this.direction = direction;
        this.threshold = threshold;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downX = event.getX();
            lastDeltaY = 0;
            lastDeltaX = 0;
            callback.onSwipeStarted();
            thresholdExceeded = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            deltaY = downY - event.getY();
            deltaX = downX - event.getX();

            // Moves against the direction, such as downward for TOP, are ignored, and so is every
            // move after completion. These early returns leave lastDelta unchanged.
            if ((direction.ordinal() == SwipeDirection.TOP.ordinal()) && (deltaY < 0 || thresholdExceeded)) {
                //move only with condition
                return false;
            }

            if ((direction.ordinal() == SwipeDirection.BOTTOM.ordinal()) && ((deltaY * -1) < 0 || thresholdExceeded)) {
                //move only with condition
                return false;
            }

            if ((direction.ordinal() == SwipeDirection.RIGHT.ordinal()) && ((deltaX * -1) < 0 || thresholdExceeded)) {
                //move only with condition
                return false;
            }

            if ((direction.ordinal() == SwipeDirection.LEFT.ordinal()) && (deltaX < 0 || thresholdExceeded)) {
                //move only with condition
                return false;
            }

            if (direction.ordinal() == SwipeDirection.TOP.ordinal()) {

                // With TOP and threshold 200, moving up 80 px gives translationY -105. Moving up
                // 250 px leaves the view still, sets thresholdExceeded and reports completion.
                if (deltaY <= threshold) {
                    view.animate().translationY(-25 - deltaY);
                } else {
                    thresholdExceeded = true;
                }
            }

            if (direction.ordinal() == SwipeDirection.BOTTOM.ordinal()) {
                if ((deltaY * -1) <= threshold) {
                    view.animate().translationY(25 + (deltaY * -1));
                } else {
                    thresholdExceeded = true;
                }
            }

            if (direction.ordinal() == SwipeDirection.LEFT.ordinal()) {
                if (deltaX <= threshold) {
                    view.animate().translationX(-25 - deltaX);
                } else {
                    thresholdExceeded = true;
                }
            }

            if (direction.ordinal() == SwipeDirection.RIGHT.ordinal()) {
                if ((deltaX * -1) <= threshold) {
                    view.animate().translationX(25 + (deltaX * -1));
                } else {
                    thresholdExceeded = true;
                }
            }

            // Fires on the same move that first exceeds the threshold. That move's delta is then
            // stored, so the up event will not snap back.
            if (thresholdExceeded) {
                callback.onSwipeCompleted();
            }

            lastDeltaY = deltaY;
            lastDeltaX = deltaX;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Snaps the view back when the last recorded delta in the swipe's direction is below
            // the threshold.
            if ((direction.ordinal() == SwipeDirection.TOP.ordinal() && lastDeltaY < threshold)
                    || (direction.ordinal() == SwipeDirection.BOTTOM.ordinal() && (lastDeltaY * -1) < threshold)) {
                // A tap with no move leaves lastDelta at 0, below any positive threshold, so the
                // view is reset.
                view.animate().translationY(0);
            } else if (((direction.ordinal() == SwipeDirection.RIGHT.ordinal()) && (lastDeltaX * -1) < threshold)
                    || ((direction.ordinal() == SwipeDirection.LEFT.ordinal()) && lastDeltaX < threshold)) {
                view.animate().translationX(0);
            }
        }
        // Returning true for ACTION_DOWN is what lets this listener receive the following move and
        // up events.
        return true;
    }
}
