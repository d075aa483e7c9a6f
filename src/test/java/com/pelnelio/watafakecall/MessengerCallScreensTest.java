package com.pelnelio.watafakecall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.amulyakhare.textdrawable.TextDrawable;
import com.evernote.android.job.Job;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Viber, Imo, Hike and Line styled screens, each opened from the Intent its job starts.
 */
public class MessengerCallScreensTest extends AppTestCase {

    private Application app;

    @Before
    public void storeCaller() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPrefs(app).edit().putString("KEY_NAME", "Ada Lovelace")
                .putString("KEY_PHONE", "555 0101").commit();
    }

    /** Runs the job's onRunJob and opens the screen from the Intent it started. */
    private <T extends Activity> T openFrom(Job job, Class<T> screen) {
        ReflectionHelpers.callInstanceMethod(Job.class, job, "setContext",
                ClassParameter.from(Context.class, app));
        ReflectionHelpers.callInstanceMethod(job, "onRunJob",
                ClassParameter.from(Job.Params.class, null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertTimerRuns(Activity activity, int id) {
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(activity, id), text(activity, id).matches("00:0[1-9]"));
    }

    private void assertSpeakerToggles(Activity activity, int id) {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        boolean before = audio.isSpeakerphoneOn();
        press(activity, id);
        assertEquals(!before, audio.isSpeakerphoneOn());
    }

    @Test
    public void viberAnswersSwitchesToTheCallAndEnds() {
        ViberCallActivity viber = openFrom(new ViberCallJob(), ViberCallActivity.class);
        assertEquals("Ada Lovelace", text(viber, R.id.txtName));

        press(viber, R.id.btnMsg);
        assertEquals("App not installed on device !", ShadowToast.getTextOfLatestToast());

        press(viber, R.id.btnPickCall);
        assertEquals(1, ((ViewSwitcher) viber.findViewById(R.id.viewSwitcher)).getDisplayedChild());
        assertEquals("Ada Lovelace", text(viber, R.id.txtNameAfter));
        assertTimerRuns(viber, R.id.txtTimer);
        assertSpeakerToggles(viber, R.id.viewSpeaker);

        press(viber, R.id.imgEndCall);
        assertTrue(viber.isFinishing());
    }

    @Test
    public void imoShowsInitialsWithoutPhotoAnswersAndEnds() {
        ImoCallActivity imo = openFrom(new ImoCallJob(), ImoCallActivity.class);
        assertEquals("Ada Lovelace", text(imo, R.id.txtName));
        assertTrue(((ImageView) imo.findViewById(R.id.imoProfilePic)).getDrawable()
                instanceof TextDrawable);

        press(imo, R.id.ivCallPick);
        assertEquals(View.GONE, imo.findViewById(R.id.imoBefore).getVisibility());
        assertEquals(View.VISIBLE, imo.findViewById(R.id.imoAfter).getVisibility());
        assertSpeakerToggles(imo, R.id.ivLoud);

        press(imo, R.id.ivCallEndAfter);
        assertTrue(imo.isFinishing());
    }

    @Test
    public void imoShowsTheCallerPhotoCircled() throws Exception {
        File photo = new File(app.getCacheDir(), "caller.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrefsHelper.getPrefs(app).edit().putString("IMAGE_PATH", photo.getPath()).commit();

        ImoCallActivity imo = openFrom(new ImoCallJob(), ImoCallActivity.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) imo.findViewById(R.id.imoProfilePicAfter))
                .getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void hikeShowsCallerAnswersWithTimerAndEnds() {
        HikeCallActivity hike = openFrom(new HikeCallJob(), HikeCallActivity.class);
        assertEquals("Ada Lovelace", text(hike, R.id.txtName));
        assertEquals("555 0101", text(hike, R.id.txtNumber));

        press(hike, R.id.btnPick2);
        assertEquals(View.VISIBLE, hike.findViewById(R.id.rel_after_pick).getVisibility());
        assertTimerRuns(hike, R.id.txtCallType);
        assertSpeakerToggles(hike, R.id.imgSpeaker);

        press(hike, R.id.btnEndCall);
        assertTrue(hike.isFinishing());
    }

    @Test
    public void lineSwapsDotsForTimerAndEnds() {
        LineCallActivity line = openFrom(new LineCallJob(), LineCallActivity.class);
        assertEquals("Ada Lovelace", text(line, R.id.txtName));

        press(line, R.id.btnPickCall);
        assertEquals(View.GONE, line.findViewById(R.id.txtDots).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.rel_after_pick).getVisibility());
        assertTimerRuns(line, R.id.txtTimer);
        assertSpeakerToggles(line, R.id.btnSpeaker);

        press(line, R.id.btnEndCallAfter);
        assertTrue(line.isFinishing());
    }

    @Test
    public void decliningBeforeAnsweringFinishes() {
        HikeCallActivity hike = openFrom(new HikeCallJob(), HikeCallActivity.class);
        press(hike, R.id.btnEndCallBeforePick);
        assertTrue(hike.isFinishing());
        assertFalse(hike.findViewById(R.id.rel_after_pick).isShown());
    }
}
