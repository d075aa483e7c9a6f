/*
 * Starts the app the way a cold launch does. It checks the Application class, resolves the
 * launcher activity from the package manager's launch intent, and builds that activity. It then
 * steps the clock to confirm that the splash hands over to MainActivity at 1.5 s and not before,
 * and that the splash clears KEY_APP to an empty string. MainActivity is built from the splash's
 * intent and its visible texts are printed. In native graphics mode the decor view is also
 * rendered to a PNG.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.util.PrefsHelper;

/**
 * Starts the app as the launcher does (README's start command): the manifest's Application, its
 * launcher activity, and 1.5 s later the main screen. With -Drobolectric.graphicsMode=NATIVE the
 * screen is also drawn to target/main-screen.png.
 */
public class AppStartTest extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void splashOpensMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WatAFakeApp);
        // Seeds a non-empty KEY_APP so the later check shows that the splash emptied it.
        PrefsHelper.writeString(app, "KEY_APP", "com.skype.android");

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name in the launch intent, so the test follows whatever
        // activity the manifest marks as launcher. The unchecked cast is the reason for the
        // SuppressWarnings.
        Activity splash = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals("", PrefsHelper.readString(app, "KEY_APP", null));

        // Nothing is started after 1400 ms, and another 100 ms (1500 ms in total) brings the
        // MainActivity intent, which pins the handover delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so any extras the splash set reach MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One frame lays the screen out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = main.getWindow().getDecorView();
        assertTrue(screen.isShown());
        System.out.println("MainActivity is showing: \"" + main.getTitle() + "\", name field hint \""
                + main.nameInput.getHint() + "\", delay \"" + main.timeLabel.getText() + "\", button \""
                + ((Button) main.findViewById(R.id.btnSchedule)).getText() + "\"");

        // Only NATIVE mode draws real pixels, so the PNG step is skipped in any other graphics
        // mode.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // The bitmap takes the decor view's laid-out size. Without the frame idled above, the
            // width and height could be 0, and createBitmap rejects a 0 size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target", "main-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen drawn to " + png.getAbsolutePath());
        } else {
            System.out.println("No PNG: legacy graphics (add -Drobolectric.graphicsMode=NATIVE where the host has Robolectric's native runtime)");
        }
    }
}
