package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pelnelio.watafakecall.AppTestCase;
import com.pelnelio.watafakecall.TestAnimationActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import callback.SwipeCallback;

/**
 * The image loader and the swipe listener that AppUtils hands to the screens.
 */
public class AppUtilsTest extends AppTestCase {

    private TestAnimationActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TestAnimationActivity.class).setup().get();
    }

    private static int openFiles() {
        return new File("/proc/self/fd").list().length;
    }

    @Test
    public void imageLoadsCloseTheirFiles() throws IOException {
        File image = File.createTempFile("face", ".png");
        Files.write(image.toPath(), new byte[64]);
        ImageView view = new ImageView(activity);
        int before = openFiles();
        for (int i = 0; i < 20; i++) {
            new ImageLoadTask(image.getPath(), activity, view).run();
        }
        assertTrue(openFiles() < before + 10);
    }

    @Test
    public void sidewaysSwipeReleasedShortOfTheThresholdSnapsBack() {
        View view = activity.findViewById(com.pelnelio.watafakecall.R.id.parent);
        AppUtils.attachSwipeListener(view, SwipeDirection.RIGHT, 100, new SwipeCallback() {
            @Override
            public void onSwipeStarted() {
            }

            @Override
            public void onSwipeCompleted() {
            }
        });
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 0, 0));
        runAnimations();
        assertEquals(85, view.getTranslationX(), 1);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 60, 0, 0));
        runAnimations();
        assertEquals(0, view.getTranslationX(), 1);
    }
}
