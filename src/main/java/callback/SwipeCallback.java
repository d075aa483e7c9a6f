package callback;

/**
 * Progress of a swipe reported by the touch listener of AppUtils.attachSwipeListener.
 */
public interface SwipeCallback {

    /** The finger went down on the view. */
    void onSwipeStarted();

    /** The drag passed the threshold. */
    void onSwipeCompleted();
}
