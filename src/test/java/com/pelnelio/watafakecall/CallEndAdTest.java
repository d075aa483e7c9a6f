/*
 * Checks how CallActivity works with the call-end interstitial stored statically in
 * CallEndAdManager. Each test starts a call screen, uses reflection to get the AdListener the
 * screen set on that static ad, and calls its callbacks directly to stand for load, failure or
 * close. After that, a decline either finishes the screen at once or after one second, depending
 * on the callbacks. The last test searches Robolectric's captured log for the analytics event the
 * call screen writes.
 */
package com.pelnelio.watafakecall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The call-end interstitial and analytics as a call screen joins them; the ad SDK's callbacks
 * are driven by hand, since no ad arrives here.
 */
public class CallEndAdTest extends AppTestCase {

    /**
     * The controller is kept so a test can take the first screen through destroy.
     */
    private ActivityController<CallActivity> screen;
    private CallActivity call;

    @Before
    public void startCall() {
        screen = Robolectric.buildActivity(CallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)).setup();
        call = screen.get();
    }

    /** The listener the call screen gave the call-end interstitial. */
    private AdListener adListener() {
        // The static field is read on every call, so a listener set by a later call screen is the
        // one returned.
        InterstitialAd ad = ReflectionHelpers.getStaticField(CallEndAdManager.class, "interstitialAd");
        return ad.getAdListener();
    }

    private void decline() {
        // A touch-down event alone is enough, because the decline button reacts to ACTION_DOWN.
        call.findViewById(R.id.imgCallDrop).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void declineWaitsOneSecondWhenTheAdLoaded() {
        adListener().onAdLoaded();
        decline();
        // With the ad loaded, the decline does not finish the screen at once, and exactly one
        // second on the clock does.
        assertFalse(call.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineFinishesAtOnceWhenTheAdFailed() {
        adListener().onAdLoaded();
        // A failure reported after the load cancels the wait, so the decline finishes the screen
        // immediately.
        adListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        decline();
        assertTrue(call.isFinishing());
    }

    @Test
    public void closingTheAdClosesTheCallScreen() {
        // Closing the ad finishes the call screen by itself, without any decline.
        adListener().onAdClosed();
        assertTrue(call.isFinishing());
    }

    @Test
    public void theNextCallScreenGetsTheAdOnceTheFirstIsDestroyed() {
        // The first screen is destroyed before the next one is built, and the close callback must
        // then reach the new screen.
        screen.pause().stop().destroy();
        CallActivity next = Robolectric.buildActivity(CallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallActivity.class)).setup().get();
        adListener().onAdClosed();
        assertTrue(next.isFinishing());
    }

    @Test
    public void callScreenLogsSelectContent() {
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // ShadowLog keeps log lines by tag, and one INFO line must start with select_content
            // and carry both item fields checked here.
            logged |= item.type == Log.INFO && item.msg.startsWith("select_content")
                    && item.msg.contains("item_id=1") && item.msg.contains("item_name=com.whatsapp");
        }
        assertTrue(logged);
    }
}
