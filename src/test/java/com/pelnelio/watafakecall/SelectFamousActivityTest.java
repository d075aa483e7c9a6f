/*
 * Tests the celebrity picker against a JDK HttpServer on loopback that serves files from
 * stubs/celebs, with ApiConfig.BASE_URL pointed at it and restored after each test. The screen
 * fetches the list, caches the JSON under CELEBS with a KEY_LAST_SYNCED time, and loads from a
 * fresh cache without the network. It sorts names ignoring case and puts an ad row first. It
 * filters by a trimmed, case-insensitive search, shows error text and a retry button when a fetch
 * fails, and returns a tapped celebrity as its result.
 */
package com.pelnelio.watafakecall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.PrefsHelper;
import model.CelebModel;
import network.ApiConfig;

public class SelectFamousActivityTest extends AppTestCase {

    /**
     * The relative path resolves against the test's working directory.
     */
    private static final Path STUB = Paths.get("stubs/celebs");
    /**
     * "adam Brook" sorts ahead of "Leo Hart", so the screen's sort ignores case; by character code
     * a lowercase a comes after every capital letter.
     */
    private static final List<String> SORTED = Arrays.asList("adam Brook", "Leo Hart", "Maya Stone", "Zara Quill");

    /**
     * Read once at class initialisation, before any test rewrites the static field, so stopServer
     * can put it back.
     */
    private static final String DEFAULT_URL = ApiConfig.BASE_URL;

    private HttpServer server;

    @After
    public void stopServer() {
        // The server is null when a test never started one or has already stopped it itself.
        if (server != null) {
            server.stop(0);
        }
        ApiConfig.BASE_URL = DEFAULT_URL;
    }

    /** Serves stubs/celebs/ on this machine, as the stand-in does, and points ApiConfig at it. */
    private void startServer() throws IOException {
        // Port 0 lets the system pick a free port; binding to loopback keeps the server local to
        // this machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path minus its leading slash is resolved under the stub directory: GET
            // /celebs.json reads stubs/celebs/celebs.json, while any path under "missing/" finds
            // no file and gets a 404.
            Path file = STUB.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            // A length of -1 tells HttpServer the response has no body.
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        ApiConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String stubJson() throws IOException {
        return new String(Files.readAllBytes(STUB.resolve("celebs.json")), StandardCharsets.UTF_8);
    }

    /**
     * Storing the JSON with the current time makes the cache fresh, so the screen loads from it
     * and no server has to run.
     */
    private static void cacheStubList() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.writeString(app, "CELEBS", stubJson());
        PrefsHelper.writeLong(app, "KEY_LAST_SYNCED", System.currentTimeMillis());
    }

    private static SelectFamousActivity open() {
        return Robolectric.buildActivity(SelectFamousActivity.class).setup().get();
    }

    /** Volley and Picasso answer from their own threads through delayed main-thread messages. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each try sleeps 20 ms of real time and then runs 50 ms of looper time, for up to 250
        // tries; the assertion after the loop fails the test if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The names shown below the ad row, which must be the top row. */
    private static List<String> names(SelectFamousActivity activity) {
        // Row 0 must be the ad, so a child count of 5 means the ad plus four celebrities, and
        // names are read from index 1.
        assertTrue(activity.celebList.getChildAt(0).findViewById(R.id.adView) instanceof AdView);
        List<String> names = new ArrayList<>();
        for (int i = 1; i < activity.celebList.getChildCount(); i++) {
            names.add(((TextView) activity.celebList.getChildAt(i).findViewById(R.id.txtCelebName)).getText().toString());
        }
        return names;
    }

    @Test
    public void fetchShowsSortedListCachesItAndReadsCacheWithinADay() throws Exception {
        startServer();
        SelectFamousActivity activity = open();
        idleUntil(() -> activity.celebList.getChildCount() == 5);
        assertEquals(SORTED, names(activity));
        // The cached string must equal the served file, read as UTF-8.
        assertEquals(stubJson(), PrefsHelper.readString(activity, "CELEBS", ""));
        ImageView image = activity.celebList.getChildAt(1).findViewById(R.id.imgCeleb);
        // Row 1's picture is fetched from the server, so the test waits until a drawable is set.
        idleUntil(() -> image.getDrawable() != null);

        // With the server stopped and set to null, the second screen can fill its list only from
        // the cache written by the first.
        server.stop(0);
        server = null;
        SelectFamousActivity again = open();
        idleUntil(() -> again.celebList.getChildCount() == 5);
        assertEquals(SORTED, names(again));

        // Refresh while offline only says so.
        shadowOf((ConnectivityManager) again.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(again).clickMenuItem(R.id.action_refresh);
        assertEquals(again.getString(R.string.internet_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorShowsTextAndRetryWhichLoadsOnceServerIsUp() throws Exception {
        // Binding and then closing a ServerSocket on port 0 gives a port that was free a moment
        // ago, so the fetch fails to connect.
        try (ServerSocket free = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            ApiConfig.BASE_URL = "http://127.0.0.1:" + free.getLocalPort() + "/";
        }
        SelectFamousActivity activity = open();
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.errorMessage.getVisibility());
        // A connection failure shows internet_msg along with the retry button.
        assertEquals(activity.getString(R.string.internet_msg), activity.errorMessage.getText().toString());
        assertEquals(View.VISIBLE, activity.retryButton.getVisibility());

        // A server that answers with an error gets the generic message.
        startServer();
        String base = ApiConfig.BASE_URL;
        // The "missing/" prefix makes the server answer 404, which must produce err_msg rather
        // than internet_msg.
        ApiConfig.BASE_URL = base + "missing/";
        activity.retryButton.performClick();
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.err_msg), activity.errorMessage.getText().toString());

        ApiConfig.BASE_URL = base;
        activity.retryButton.performClick();
        // With the base URL restored, retry must load the list and hide both the error text and
        // the button.
        idleUntil(() -> activity.celebList.getChildCount() == 5);
        assertEquals(SORTED, names(activity));
        assertEquals(View.GONE, activity.errorMessage.getVisibility());
        assertEquals(View.GONE, activity.retryButton.getVisibility());
    }

    @Test
    public void searchFiltersListAndSaysWhenNothingMatches() throws Exception {
        cacheStubList();
        SelectFamousActivity activity = open();
        // The search view is read by reflection once it exists, which happens only after the main
        // looper has run.
        idleUntil(() -> ReflectionHelpers.getField(activity, "searchView") != null);
        SearchView searchView = ReflectionHelpers.getField(activity, "searchView");

        // " AR " is trimmed and matched ignoring case: "ar" occurs in "Hart" and "Zara", so two
        // rows follow the ad, giving 3 children.
        searchView.setQuery(" AR ", false);
        idleUntil(() -> activity.celebList.getChildCount() == 3);
        assertEquals(Arrays.asList("Leo Hart", "Zara Quill"), names(activity));

        // A query with no match hides the list and shows no_results_found in the error text view.
        searchView.setQuery("xyz", false);
        assertEquals(View.GONE, activity.celebList.getVisibility());
        assertEquals(activity.getString(R.string.no_results_found), activity.errorMessage.getText().toString());

        // Clearing the query restores all four names in sorted order.
        searchView.setQuery("", false);
        idleUntil(() -> activity.celebList.getChildCount() == 5);
        assertEquals(View.VISIBLE, activity.celebList.getVisibility());
        assertEquals(SORTED, names(activity));
    }

    @Test
    public void tapReturnsCelebrityAsResult() throws Exception {
        cacheStubList();
        SelectFamousActivity activity = open();
        idleUntil(() -> activity.celebList.getChildCount() == 5);
        // Child 2 is the second celebrity after the ad row, "Leo Hart" in sorted order.
        activity.celebList.getChildAt(2).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CelebModel celeb = shadowOf(activity).getResultIntent().getParcelableExtra("celeb");
        assertNotNull(celeb);
        assertEquals("Leo Hart", celeb.getCelebName());
        // The phone number must come through the result extra unchanged from the cached list.
        assertEquals("+1 555 0104", celeb.getCelebPhone());
        assertTrue(activity.isFinishing());
    }
}
