/*
 * Checks that a dialog built by AppUtils.showConfirmDialog passes each button press to the
 * DialogCallback and then closes. Each answer appends one word to a shared StringBuilder, so the
 * second answer call in a test adds to the first and the string shows the order of the calls.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.pelnelio.watafakecall.AppTestCase;
import com.pelnelio.watafakecall.TestAnimationActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import callback.DialogCallback;

public class ConfirmDialogTest extends AppTestCase {

    /**
     * JUnit builds a new test instance for each test method, so this starts empty in every test
     * but keeps growing across both answer calls within one test.
     */
    private final StringBuilder answers = new StringBuilder();

    private final DialogCallback callback = new DialogCallback() {
        @Override
        public void onPositive() {
            answers.append("yes ");
        }

        @Override
        public void onNegative() {
            answers.append("later ");
        }
    };

    /**
     * Builds a fresh activity for each answer so every dialog has its own host, and idles the main
     * looper after the click so work queued by the click runs before isShowing is checked.
     */
    private void answer(int button) {
        TestAnimationActivity activity = Robolectric.buildActivity(TestAnimationActivity.class).setup().get();
        AlertDialog dialog = AppUtils.showConfirmDialog(activity, "Rate", "Like it?", callback);
        dialog.show();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void yesAndLaterReachTheCallbackAndCloseTheDialog() {
        answer(DialogInterface.BUTTON_POSITIVE);
        // Only the positive callback has run so far, so the string holds just its word.
        assertEquals("yes ", answers.toString());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer is appended after the positive one, which proves both callbacks
        // reached the same listener in order.
        assertEquals("yes later ", answers.toString());
    }
}
