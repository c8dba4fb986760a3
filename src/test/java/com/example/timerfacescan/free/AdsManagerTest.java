/*
 * Tests the ad, config, messaging and promotion logic in AdsManager and ConfigValueListener. It
 * works against the app's shared preferences file and, for splash flows, the local server.
 * AdsManager keeps counters, flags, the app-open manager, cached native ads and the interstitial
 * dialog in static fields, so setUp resets them before each test to stop state leaking across
 * tests. Preference keys are written directly to steer the code, and the main looper is idled so
 * ad callbacks and dialog dismissals run. splashOn runs the whole splash screen against a chosen
 * data folder.
 */
package com.example.timerfacescan.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.timerfacescan.free.Activity.MainActivity;
import com.example.timerfacescan.free.Activity.Splash_screen;
import com.example.timerfacescan.free.Activity.StartActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.camera.l_2;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * A well-formed ad id. The tests use "bad", "bad-id" and "ca-app-pub-1" as ids that fail to
     * load or hide the banner.
     */
    static final String ID = "ca-app-pub-123/456";
    AppCompatActivity activity;
    SharedPreferences prefs;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        AdsManager.adCounter = -1;
        AdsManager.shownCount = 0;
        AdsManager.startInterstitialUsed = false;
        AdsManager.isAdShowing = false;
        AdsManager.AppOpenManager.shownOnce = false;
        AdsManager.appOpenManager = null;
        AdsManager.AdHelper.nativeAds.clear();
        AdsManager.AdHelper.interstitialDialog = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The preference file is named after the application package and opened private.
        prefs = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as the navigation tests, but up to 400 rounds, about 10 s of real sleep.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the splash flow with the local server serving the folder data, and returns the screen it opens. */
    static String splashOn(Path data) throws Exception {
        // Set before the server starts and cleared in finally even if the splash never finishes,
        // so later tests get the default data.
        System.setProperty("server.data", data.toString());
        try {
            localserver.LocalServer.start();
            Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
            waitFor(splash::isFinishing);
            return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        } finally {
            System.clearProperty("server.data");
        }
    }

    @Test
    public void splashStoresServedConfigNodeAndLocationOutsideItsLists() throws Exception {
        // With the default data folder the splash reaches the start screen. It stores the served
        // policy URL, a play allowance of 25, the country and a show frequency of 3.
        assertEquals(StartActivity.class.getName(), splashOn(Path.of("stubs/data")));
        assertEquals("http://127.0.0.1:8765/policy.html", prefs.getString("key_policy_url", null));
        assertEquals(25, prefs.getInt("key_allowed_play", 0));
        assertEquals("India", prefs.getString("my_country", null));
        assertEquals(3, prefs.getInt("key_id_showicon", 0));
    }

    @Test
    public void interstitialsShowAtTheStatedFrequencyAndFlowsGoOnAfterDismissal() {
        // The start interstitial id is malformed while the regular one is valid, with frequency 2
        // and play allowance 2.
        prefs.edit().putString("key_id_start_interstitial", "bad").putString("key_id_interstitial", ID)
                .putInt("key_id_showicon", 2).putInt("key_allowed_play", 2).commit();
        List<Integer> done = new ArrayList<>(), shown = new ArrayList<>();
        // Every call must run its completion once and close any dialog. shownCount climbs on every
        // second call from the third, giving 0,0,1,1,2,2, then holds at 2, the stored
        // key_allowed_play.
        for (int i = 0; i < 8; i++) {
            int n = i;
            AdsManager.AdHelper.showInterstitial(activity, () -> done.add(n));
            idle();
            assertEquals(i + 1, done.size());
            assertFalse(AdsManager.AdHelper.interstitialDialog != null && AdsManager.AdHelper.interstitialDialog.isShowing());
            shown.add(AdsManager.shownCount);
        }
        assertEquals(Arrays.asList(0, 0, 1, 1, 2, 2, 2, 2), shown);
    }

    @Test
    public void malformedIdsLetFlowsGoOnAfterLoadError() {
        // With malformed splash and interstitial ids, the splash flow only reaches the start
        // screen once the looper delivers the load error. An interstitial request shows its
        // dialog, then closes it and runs the completion without counting a show.
        prefs.edit().putString("key_id_splash", "bad-id").putString("key_id_interstitial", "bad").putInt("key_id_showicon", 1).commit();
        AdsManager.splashFinish = new l_2(activity);
        AdsManager.initAds(activity);
        assertNull(next());
        idle();
        assertEquals(StartActivity.class.getName(), next());
        List<String> done = new ArrayList<>();
        AdsManager.AdHelper.showInterstitial(activity, () -> done.add("x"));
        assertTrue(AdsManager.AdHelper.interstitialDialog.isShowing());
        idle();
        assertEquals(1, done.size());
        assertFalse(AdsManager.AdHelper.interstitialDialog.isShowing());
        assertEquals(0, AdsManager.shownCount);
    }

    @Test
    public void notificationMessagePostsOnDefaultChannelOpeningSplash() {
        Bundle b = new Bundle();
        // The gcm.n.* keys make RemoteMessage carry a notification whose body is Hello; it must
        // post on fcm_default_channel and tapping it opens the splash.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.body", "Hello");
        Robolectric.buildService(AdsManager.MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("fcm_default_channel", n.getChannelId());
        assertEquals("Hello", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Splash_screen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dataMessageEnqueuesWorkerThatSucceeds() throws Exception {
        Bundle b = new Bundle();
        // A data-only message posts no notification. Instead it enqueues one work request tagged
        // with the worker's class name, which must reach SUCCEEDED.
        b.putString("k", "v");
        Robolectric.buildService(AdsManager.MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
        WorkManager wm = WorkManager.getInstance(activity);
        waitFor(() -> {
            try {
                List<WorkInfo> infos = wm.getWorkInfosByTag(AdsManager.MyWorker.class.getName()).get();
                return infos.size() == 1 && infos.get(0).getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void configNodeKeepsAppConfigDefaultsAndNewerVersionStopsAtUpdateDialog() {
        AdsManager.splashFinish = new l_2(activity);
        // The node carries version code 5 and an interstitial id. The id is stored, the unset play
        // allowance and playVideo keep their defaults of 25 and true, and an update dialog shows.
        new ConfigValueListener(activity, null).b(new n8.a_2(JsonParser.parseString("{\"bVersionCode\":5,\"adIdInter\":\"" + ID + "\"}")));
        assertEquals(ID, prefs.getString("key_id_interstitial", null));
        assertEquals(25, prefs.getInt("key_allowed_play", 0));
        assertTrue(prefs.getBoolean("key_playVideo", false));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // While the update dialog is up, idling must not move on to the next screen; its negative
        // button finishes the activity.
        idle();
        assertNull(next());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedConfigReadContinuesOnStoredPrefsAndFailedLocationLookupGoesOn() throws Exception {
        prefs.edit().putInt("key_app_version_code", 4).commit();
        // With version 4 stored, a failed config read still shows a dialog.
        new ConfigValueListener(activity, null).a(new n8.b_2("offline"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // With version 3 and a known country and frequency stored, an empty data folder still lets
        // the splash reach the start screen, keeping those stored values.
        prefs.edit().putInt("key_app_version_code", 3).putString("my_country", "India").putInt("key_id_showicon", 3).commit();
        assertEquals(StartActivity.class.getName(), splashOn(tmp.newFolder().toPath()));
        assertEquals("India", prefs.getString("my_country", null));
        assertEquals(3, prefs.getInt("key_id_showicon", 0)); // the unknown state and city are in no (empty) list
    }

    @Test
    public void crossPromoOpensStoreThenContinuesAndMalformedMessageContinuesAtOnce() {
        AdsManager.splashFinish = new l_2(activity);
        // The stored message is a JSON array held between a leading and a trailing x. With no pkg
        // field the flow moves to the start screen at once.
        prefs.edit().putString("key_cross_msg", "x[{\"message\":\"Try it\"}]x").commit();
        AdsManager.showCrossMessageOrNext(activity);
        assertEquals(StartActivity.class.getName(), next());
        // A fresh activity keeps the earlier start and dialog out of the second half.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AdsManager.splashFinish = new l_2(activity);
        // With pkg com.other, a dialog shows the message and nothing starts until Yes. Then the
        // start screen opens, followed by a market link for that package.
        prefs.edit().putString("key_cross_msg", "x[{\"message\":\"Try it\",\"pkg\":\"com.other\"}]x").commit();
        AdsManager.showCrossMessageOrNext(activity);
        AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try it", shadowOf(promo).getMessage().toString());
        assertNull(next());
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(StartActivity.class.getName(), next());
        assertEquals("market://details?id=com.other", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void appOpenAdShowsOnceOnForegroundButNotOverSplash() {
        prefs.edit().putString("key_id_app_open", ID).commit();
        // Loads one app-open ad. onStart over the splash shows nothing, and over another activity
        // it shows the ad and sets shownOnce.
        AdsManager.appOpenManager = new AdsManager.AppOpenManager(activity);
        AdsManager.appOpenManager.loadAd();
        idle();
        h5.a_2 first = AdsManager.appOpenManager.appOpenAd;
        assertNotNull(first);
        AdsManager.appOpenManager.currentActivity = Robolectric.buildActivity(Splash_screen.class).get();
        AdsManager.appOpenManager.onStart();
        assertFalse(AdsManager.AppOpenManager.shownOnce);
        AdsManager.appOpenManager.currentActivity = activity;
        AdsManager.appOpenManager.onStart();
        assertTrue(AdsManager.isAdShowing && AdsManager.AppOpenManager.shownOnce);
        // Dismissing the shown ad loads a new one. Because shownOnce is set, a later onStart shows
        // nothing and leaves that new ad in place.
        idle();
        assertFalse(AdsManager.isAdShowing);
        h5.a_2 second = AdsManager.appOpenManager.appOpenAd;
        assertTrue(second != null && second != first);
        AdsManager.appOpenManager.onStart();
        idle();
        assertSame(second, AdsManager.appOpenManager.appOpenAd);
        assertFalse(AdsManager.isAdShowing);
    }

    @Test
    public void backOnStartOpensExitDialogWithNativeAdAndMainScreenShowsOrHidesBanner() {
        // With a valid native id and the start-screen native flag on, one native ad is cached for
        // the exit dialog.
        prefs.edit().putString("key_id_native", ID).putBoolean("key_enable_native_start", true).putString("key_id_banner", ID).commit();
        AdsManager.AdHelper.loadNativeAd(activity);
        idle();
        assertEquals(1, AdsManager.AdHelper.nativeAds.size());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Back on the start screen opens an exit dialog holding the cached ad, with its
        // call-to-action invisible and icon gone; the cache still holds one ad afterwards.
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        ViewGroup item = exit.findViewById(R.id.container_native_item);
        NativeAdView ad = (NativeAdView) item.getChildAt(0);
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
        idle();
        assertEquals(1, AdsManager.AdHelper.nativeAds.size());
        // No closes the dialog and keeps the screen, while Yes finishes it.
        exit.findViewById(R.id.iv_no).performClick();
        assertFalse(exit.isShowing() || start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_yes).performClick();
        assertTrue(start.isFinishing());
        // A valid banner id gives a visible 320x50 banner in the main screen's container, while
        // "ca-app-pub-1" hides the container.
        ViewGroup banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.container_banner);
        idle();
        f5.g_2 adView = (f5.g_2) banner.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(320, adView.adSize.width);
        assertEquals(50, adView.adSize.height);
        prefs.edit().putString("key_id_banner", "ca-app-pub-1").commit();
        banner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.container_banner);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void backAdOnlyWhenAllowedAndServedLocationInListOverridesFrequency() throws Exception {
        // Without a served back-ad flag, showAdOnBack runs the completion at once and never
        // creates the dialog.
        prefs.edit().putString("key_id_interstitial", ID).putInt("key_id_showicon", 1).commit();
        List<String> done = new ArrayList<>();
        AdsManager.showAdOnBack(activity, () -> done.add("back"));
        assertEquals(1, done.size());
        assertNull(AdsManager.AdHelper.interstitialDialog);
        Path data = tmp.newFolder().toPath();
        // The served config allows back ads, with frequency 5 and location frequency 2. Its
        // country list entry india, despite its case and spacing, matches the served location, so
        // the stored frequency becomes 2.
        Files.writeString(data.resolve("V3.json"), "{\"adIdInter\":\"" + ID + "\",\"dAllowBack\":true,\"dAdsCount\":5,"
                + "\"dAdsCountLocation\":2,\"dAdsStartCount\":2,\"eCountryList\":\"us, india \"}");
        Files.copy(Path.of("stubs/data/json"), data.resolve("json"));
        splashOn(data);
        assertEquals(2, prefs.getInt("key_id_showicon", 0));
        // Now a back press shows one ad and runs its completion only after the looper idles.
        AdsManager.showAdOnBack(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), () -> done.add("back"));
        assertEquals(1, done.size());
        idle();
        assertEquals(2, done.size());
        assertEquals(1, AdsManager.shownCount);
    }
}
