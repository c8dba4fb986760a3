/*
 * Walks the navigation screens (splash, start, main, trending, setting, preview) under
 * Robolectric, with a local HTTP server started before each test. The server's data folder is
 * switched through the server.data system property. Each test that sets it clears it in finally,
 * so other tests get the default data. Replies arrive on other threads, so waitFor alternates real
 * sleeps with main looper time until a condition holds. Screens are mostly checked by the class
 * name of the next activity start.
 */
package com.example.timerfacescan.free.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import app.camera.l_2;

@RunWith(RobolectricTestRunner.class)
public class NavScreensTest {

    @Before
    public void server() {
        // The screens under test fetch their config and reels from this server.
        localserver.LocalServer.start();
    }

    /**
     * Up to 200 rounds, each sleeping 25 ms of real time for network threads and then running 20
     * ms of main looper time. That gives about 5 s before the final assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Serves dir from now on. */
    static void serve(Path dir) {
        // The property stays set until cleared, which is why every caller clears it in finally.
        System.setProperty("server.data", dir.toString());
    }

    /**
     * setup() takes the activity through create, start and resume, and makes it visible.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Returns null when nothing was started, so tests can assert that a screen opened nothing.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** With the served config (no ad ids) and with a splash ad id the stand-in shows, the splash ends on the start screen, once. */
    @Test
    public void splashOpensStartScreenWithOrWithoutAd() throws Exception {
        Path dir = Files.createTempDirectory("v3");
        Files.writeString(dir.resolve("V3.json"), "{\"adIdSplash\":\"ca-app-pub-1/2\"}");
        try {
            // Pass 0 runs with the default data, and pass 1 with the folder written above, because
            // serve(dir) is only called at the end of pass 0. So only pass 1 expects a splash
            // interstitial to be kept.
            for (int i = 0; i < 2; i++) {
                // Cleared each pass so an ad from an earlier run cannot satisfy the check.
                AdsManager.splashInterstitial = null;
                Splash_screen splash = open(Splash_screen.class);
                waitFor(splash::isFinishing);
                assertEquals(StartActivity.class.getName(), next(splash));
                new l_2(splash).f();
                assertNull(next(splash));
                assertEquals(i == 1, AdsManager.splashInterstitial != null);
                serve(dir);
            }
        } finally {
            System.clearProperty("server.data");
        }
    }

    @Test
    public void startOpensMainWhoseGridFillsFromServerAndOpensPreview() throws Exception {
        StartActivity start = open(StartActivity.class);
        start.findViewById(R.id.iv_start).performClick();
        assertEquals(MainActivity.class.getName(), next(start));
        // Written to the cache root before the main screen loads; it must still exist afterwards.
        Path cached = Files.writeString(start.getCacheDir().toPath().resolve("capture.mp4"), "frames");
        MainActivity main = open(MainActivity.class);
        waitFor(() -> main.recyclerView.getChildCount() >= 2);
        assertEquals(4, main.adapter.getItemCount());
        assertTrue("the reels cache keeps to its own folder", Files.exists(cached));
        // With an interstitial id and key_id_showicon set to 1, tapping a reel shows an ad first.
        // The preview starts only once the looper has run the ad's completion, which raises
        // shownCount by one.
        main.getSharedPreferences(main.getPackageName(), 0).edit().putString("key_id_interstitial", "ca-app-pub-1/2").putInt("key_id_showicon", 1).commit();
        int shown = AdsManager.shownCount;
        main.recyclerView.getChildAt(1).findViewById(R.id.videoView).performClick();
        // Nothing may start yet, because the preview waits behind the ad.
        assertNull(next(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, AdsManager.shownCount);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(Preview_TrendingVideo_Activity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/reel2.png", preview.getStringExtra("videouri"));
        VideoView video = Robolectric.buildActivity(Preview_TrendingVideo_Activity.class, preview).setup().get().findViewById(R.id.vv_trending);
        assertEquals(preview.getStringExtra("videouri"), shadowOf(video).getVideoURIString());
        // The preview hands the same URI to its VideoView and starts playback at once.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void mainButtonsOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        int[] buttons = {R.id.iv_trending, R.id.iv_scanner, R.id.tv_more, R.id.iv_setting, R.id.ll_draft};
        Class<?>[] screens = {TrendingActivity.class, ScannerActivity.class, TrendingActivity.class, SettingActivity.class, CreationActivity.class};
        // Buttons and screens are paired by index; tv_more leads to the same trending screen as
        // iv_trending.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), next(main));
        }
        // ll_draft is tapped last, leaving the static draft tab text white and the popular one
        // gray.
        assertEquals(main.getColor(R.color.white), MainActivity.draftTabText.getCurrentTextColor());
        assertEquals(main.getColor(R.color.gray_color), MainActivity.popularTabText.getCurrentTextColor());
    }

    @Test
    public void trendingFillsGridFromServer() throws Exception {
        TrendingActivity trending = open(TrendingActivity.class);
        // The adapter is only created once the server reply has been parsed.
        waitFor(() -> trending.adapter != null);
        assertEquals(4, trending.adapter.getItemCount());
    }

    @Test
    public void settingOpensPolicyAndGoesBack() {
        SettingActivity setting = open(SettingActivity.class);
        // The policy link comes from the stored preference, and tapping it sends a VIEW intent
        // with that exact URL.
        setting.getSharedPreferences(setting.getPackageName(), 0).edit().putString("key_policy_url", "http://127.0.0.1:8765/policy.html").commit();
        setting.findViewById(R.id.tv_policy).performClick();
        Intent browser = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/policy.html", browser.getDataString());
        setting.findViewById(R.id.iv_back_nav).performClick();
        assertTrue(setting.isFinishing());
    }

    /** A server without the reels list, or with a body that is not that JSON, leaves the grid empty and logs why. */
    @Test
    public void badReelsLeaveGridEmpty() throws Exception {
        // Pass 0 serves an empty folder with no reels.json and expects a Volley error log. Pass 1
        // writes an HTML body and expects a JSON parse error log. In both passes the adapter is
        // never created and the grid stays empty.
        Path dir = Files.createTempDirectory("reels");
        String[] bodies = {null, "<html>busy</html>"};
        String[] logs = {"VolleyError-", "JSONException-"};
        try {
            serve(dir);
            for (int i = 0; i < 2; i++) {
                if (bodies[i] != null) Files.writeString(dir.resolve("reels.json"), bodies[i]);
                ShadowLog.clear();
                MainActivity main = open(MainActivity.class);
                // Waits on the FetchAPI log rather than the grid, since a failed fetch never fills
                // the grid.
                waitFor(() -> ShadowLog.getLogsForTag("FetchAPI").size() > 0);
                ShadowLog.LogItem item = ShadowLog.getLogsForTag("FetchAPI").get(0);
                assertTrue(item.msg, item.msg.startsWith(logs[i]));
                assertNull(main.adapter);
                assertEquals(0, main.recyclerView.getChildCount());
            }
        } finally {
            System.clearProperty("server.data");
        }
    }
}
