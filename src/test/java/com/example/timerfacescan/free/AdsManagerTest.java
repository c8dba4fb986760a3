package com.example.timerfacescan.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.timerfacescan.free.Activity.Splash_screen;
import com.example.timerfacescan.free.Activity.StartActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.camera.l_2;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    static final String ID = "ca-app-pub-123/456";
    AppCompatActivity activity;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        AdsManager.adCounter = -1;
        AdsManager.shownCount = 0;
        AdsManager.startInterstitialUsed = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    String next() {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashStoresServedConfigNode() throws Exception {
        localserver.LocalServer.start();
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        waitFor(splash::isFinishing);
        assertEquals("http://127.0.0.1:8765/policy.html", prefs.getString("key_policy_url", null));
        assertEquals(25, prefs.getInt("key_allowed_play", 0));
        assertEquals(StartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialsShowAtTheStatedFrequencyAndFlowsGoOnAfterDismissal() {
        prefs.edit().putString("key_id_interstitial", ID).putInt("key_id_showicon", 2).putInt("key_allowed_play", 2).commit();
        List<Integer> done = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int n = i;
            AdsManager.AdHelper.showInterstitial(activity, () -> done.add(n));
            idle();
            assertEquals(i + 1, done.size());
            assertFalse(AdsManager.AdHelper.interstitialDialog != null && AdsManager.AdHelper.interstitialDialog.isShowing());
        }
        assertEquals(2, AdsManager.shownCount);
    }

    @Test
    public void malformedIdsLetFlowsGoOnAfterLoadError() {
        prefs.edit().putString("key_id_splash", "bad-id").putString("key_id_interstitial", "bad").putInt("key_id_showicon", 1).commit();
        AdsManager.adHolder = new l_2(activity);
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
}
