package callback;

/**
 * Answers of the confirm dialog built by AppUtils.showConfirmDialog.
 */
public interface DialogCallback {

    /** The Yes button was pressed. */
    void onPositive();

    /** The Later button was pressed. */
    void onNegative();
}
