/*
 * Runs the app's ads, remote config flags and a few dialogs, with every setting read from one
 * SharedPreferences file named after the app package. initAds sets the interstitial counter,
 * applies location overrides and then picks a splash branch from key_playVideo and
 * key_is_splash_open. Each splash branch that makes no ad request falls through to
 * showCrossMessageOrNext. AdHelper keeps a static queue of native ads and the current
 * interstitial, and gates interstitials with the shared adCounter, the key_id_showicon frequency
 * and the key_allowed_play cap. AppOpenManager shows a cached ad when the process comes to the
 * foreground, except over Splash_screen.
 */
package com.example.timerfacescan.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import adcallbacks.CrossPromoClickListener;
import adcallbacks.SplashAppOpenLoadCallback;
import adcallbacks.SplashInterstitialLoadCallback;
import adcallbacks.UpdateExitClickListener;

import com.example.timerfacescan.free.Activity.Splash_screen;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.s1_2;
import com.google.android.gms.ads.internal.client.t1_2;
import com.google.android.gms.ads.internal.client.v_2;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.va_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import m5.k0_2;
import m5.o_2;
import m5.r0_2;

import n6.np;
import n6.om;
import n6.rm;
import n6.tg;
import n6.th;
import n6.tp;
import n6.uf;

import n8.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.camera.l_2;

import s8.i_2;
import s8.l0_2;
import s8.n_2;
import s8.o0_2;
import s8.t_2;

import x8.j_2;

public class AdsManager {

    /**
     * Starts at -1, and initAds resets it to key_id_start_count minus 1. showInterstitial
     * increments it before any check, so with start count 1 and frequency 3 the first two requests
     * are skipped and the third shows. With start count 3 the first request shows.
     */
    public static int adCounter = -1;
    /**
     * showInterstitial compares this with key_allowed_play. Once it reaches that value, every
     * later request skips straight to the callback.
     */
    public static int shownCount = 0;
    public static h5.a_2 splashAppOpenAd;
    /**
     * While true, AppOpenManager.onStart neither shows nor loads an ad.
     */
    public static boolean isAdShowing = false;
    /**
     * Static and created at most once by initAds. The constructor registers lifecycle callbacks,
     * so the null check keeps a second initAds call from registering them again.
     */
    public static AppOpenManager appOpenManager;
    public static p5.a_2 splashInterstitial;
    public static AdMarker splashFinish;
    /**
     * Static for the whole process. The first interstitial request that passes every gate takes
     * key_id_start_interstitial, and every later one uses key_id_interstitial.
     */
    public static boolean startInterstitialUsed;

    /**
     * The continuation run at once when an ad is skipped, or passed on to the ad callbacks when a
     * request is made.
     */
    public interface AdCallback {
        void onComplete();
    }

    /**
     * Has no members; splashFinish is declared with this type.
     */
    public interface AdMarker {
    }
    /**
     * Starts the splash flow. No ad call ends the activity's flow here, so the next step comes
     * from the load callbacks or from showCrossMessageOrNext.
     */
    public static void initAds(Activity activity) {
        // With the default start count of 1 this gives 0, so the counter's first increment makes
        // 1.
        adCounter = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getInt("key_id_start_count", 1) - 1;
        String country = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("my_country", "");
        String state = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("my_state", "");
        String city = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("my_city", "");
        // The three checks short-circuit, so a country match skips the state and city lookups. On
        // a match, key_id_showicon is replaced by key_show_icon_location (default 1, which lets
        // every request pass the frequency gate) and key_show_extra_screens is turned off.
        if (matchesLocation(activity, "COUNTRY", country) || matchesLocation(activity, "STATE", state) || matchesLocation(activity, "CITY", city)) {
            PrefsHelper.putIntPref(activity, "key_id_showicon", activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getInt("key_show_icon_location", 1));
            PrefsHelper.putBoolPref(activity, "key_show_extra_screens", false);
        }
        // key_playVideo defaults to true. When it is false, no ad object is created and the splash
        // goes straight to the cross message or the next step.
        if (activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_playVideo", true)) {
            if (appOpenManager == null) appOpenManager = new AppOpenManager(activity);
            // A native ad request is made before the splash ad so that a later populateNativeAd
            // call may find the queue filled.
            AdHelper.loadNativeAd(activity);
            // key_is_splash_open chooses between the h5.a_2 request with key_id_splash_app_open
            // and the p5.a_2 request with key_id_splash. Each branch is handed a callback built on
            // this activity.
            if (activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_is_splash_open", false)) {
                SplashAppOpenLoadCallback appOpenCallback = new SplashAppOpenLoadCallback(activity);
                String id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_splash_app_open", "");
                // A missing or empty unit id makes no request, so the flow goes on through
                // showCrossMessageOrNext instead of waiting for a callback.
                if (id != null && !id.isEmpty()) {
                    h5.a_2.a(activity, id, new f5.d_2(new f5.d_2.a_2()), 1, appOpenCallback);
                } else {
                    showCrossMessageOrNext(activity);
                }
            } else {
                String id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_splash", "");
                if (id != null && !id.isEmpty()) {
                    p5.a_2.a(activity, id, new f5.d_2(new f5.d_2.a_2()), new SplashInterstitialLoadCallback(activity));
                } else {
                    showCrossMessageOrNext(activity);
                }
            }
        } else {
            showCrossMessageOrNext(activity);
        }
    }

    /**
     * Trims both sides and compares them case-insensitively with each comma-separated entry of the
     * list stored for the given type. For example, key_country_list "India, United States" and
     * location " united states " match on the second entry. A type other than the three cases
     * returns false, and a null location throws at trim.
     */
    public static boolean matchesLocation(Context context, String type, String myLocation) {
        boolean matched = false;
        // An empty list splits into one empty entry, so an empty (unknown) location matches
        // nothing.
        if (myLocation.trim().isEmpty()) {
            return false;
        }
        switch (type) {
            case "COUNTRY":
                String[] countries = context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_country_list", "").split(",");
                for (String s : countries) {
                    if (s.trim().toLowerCase().equals(myLocation.trim().toLowerCase())) {
                        matched = true;
                        break;
                    }
                }
                break;
            case "STATE":
                String[] states = context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_state_list", "").split(",");
                for (String s : states) {
                    if (s.trim().toLowerCase().equals(myLocation.trim().toLowerCase())) {
                        matched = true;
                        break;
                    }
                }
                break;
            case "CITY":
                String[] cities = context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_city_list", "").split(",");
                for (String s : cities) {
                    if (s.trim().toLowerCase().equals(myLocation.trim().toLowerCase())) {
                        matched = true;
                        break;
                    }
                }
                break;
        }
        return matched;
    }


    /**
     * key_allow_back defaults to false, so by default the callback runs at once. When it is true,
     * the request goes through every showInterstitial gate, and the adCounter increment there
     * means back presses also advance the cadence.
     */
    public static void showAdOnBack(AppCompatActivity activity, AdCallback callback) {
        if (activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_allow_back", false)) {
            AdHelper.showInterstitial(activity, callback);
        } else {
            callback.onComplete();
        }
    }

    /**
     * Joins two lifecycle sources. The activity callbacks keep currentActivity up to date, and the
     * process observer's onStart decides whether to show the cached ad on that activity or load a
     * new one.
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
        public final Application application;
        public Activity currentActivity;
        public h5.a_2 appOpenAd = null;
        public long loadTime = 0L;
        /**
         * Static, so it is shared by all instances. While true, onStart only loads and never
         * shows.
         */
        public static boolean shownOnce = false;

        /**
         * Uses the application so the callbacks outlive the activity passed in. Both registrations
         * happen here, which is why initAds guards against making a second instance.
         */
        public AppOpenManager(Activity activity) {
            this.application = activity.getApplication();
            this.application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }

        /**
         * Returns early while a cached ad is still fresh. Otherwise it requests with
         * key_id_app_open through the application context, and an empty id makes no request.
         */
        public void loadAd() {
            if (this.isAdAvailable()) {
                return;
            }
            // On success, b stores the ad, attaches AppOpenContentCallback built from this
            // anonymous listener and stamps loadTime. Failure a does nothing, so appOpenAd keeps
            // its old value and the next onStart tries again.
            h5.a_2.a_3 listener = new h5.a_2.a_3() {
                @Override
                public void b(Object o) {
                    h5.a_2 ad = (h5.a_2) o;
                    AppOpenManager.this.appOpenAd = ad;
                    ad.b(new AppOpenContentCallback(this));
                    // isAdAvailable measures the four-hour window from this stamp, so it must be
                    // set whenever appOpenAd is replaced.
                    AppOpenManager.this.loadTime = new Date().getTime();
                }

                @Override
                public void a(LoadAdError e) {
                }
            };
            String id = PrefsHelper.getStringPref(this.application, "key_id_app_open", "");
            if (id != null && !id.isEmpty()) {
                h5.a_2.a(this.application, id, new f5.d_2(new f5.d_2.a_2()), 1, listener);
            }
        }

        // A loaded app open ad is used for at most four hours
        public boolean isAdAvailable() {
            return this.appOpenAd != null && (new Date().getTime() - this.loadTime < 14400000L);
        }

        /**
         * Runs on process ON_START, that is, when the app comes to the foreground. It does nothing
         * while another ad is showing or while the splash screen is the current activity, so it
         * does not compete with the splash ad.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            if (!isAdShowing && !(currentActivity instanceof Splash_screen)) {
                // If no fresh ad is cached, or shownOnce is set, it loads instead, so a later
                // foreground event has an ad ready.
                if (!shownOnce && this.isAdAvailable()) {
                    this.appOpenAd.c(this.currentActivity);
                } else {
                    loadAd();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Set on both start and resume so that the ad is shown on the activity most recently
            // brought forward.
            this.currentActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.currentActivity = activity;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared when any activity is destroyed, not only the current one, so onStart may see
            // null until another activity starts or resumes.
            this.currentActivity = null;
        }
    }

    public static class AdHelper {
        /**
         * Used as a queue. populateNativeAd takes from the head, so each ad object is bound to one
         * view only.
         */
        public static ArrayList<t5.b_2> nativeAds = new ArrayList<>();
        public static p5.a_2 interstitialAd;
        /**
         * Static and replaced by each interstitial request that has a unit id.
         */
        public static LoadingDialog interstitialDialog = null;

        /**
         * Hides the container when ads are off or the queue is empty. Otherwise it inflates
         * ads_unified (fullLayout true) or ads_unified_item, binds the head ad and puts it in the
         * container. Every path except ads-off then calls loadNativeAd to replace the ad just
         * used.
         */
        public static void populateNativeAd(AppCompatActivity activity, ViewGroup viewGroup, boolean fullLayout) {
            if (!activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_playVideo", true)) {
                viewGroup.setVisibility(View.GONE);
                return;
            }
            if (!nativeAds.isEmpty()) {
                NativeAdView nativeAdView;
                t5.b_2 unifiedNativeAd = nativeAds.remove(0);
                if (fullLayout)
                    nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_unified, null);
                else
                    nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_unified_item, null);
                // The asset views must be registered on the NativeAdView before setNativeAd is
                // called on it further down.
                nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                ((TextView) nativeAdView.getHeadlineView()).setText(unifiedNativeAd.c());
                if (nativeAdView.getMediaView() != null) {
                    nativeAdView.getMediaView().setMediaContent(unifiedNativeAd.e());
                }
                // A missing body or call to action hides the view with INVISIBLE and keeps its
                // space, while a missing icon uses GONE and frees it.
                if (unifiedNativeAd.a() == null) {
                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(unifiedNativeAd.a());
                }
                if (unifiedNativeAd.b() == null) {
                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView.getCallToActionView()).setText(unifiedNativeAd.b());
                }
                if (unifiedNativeAd.d() == null) {
                    nativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView.getIconView())
                            .setImageDrawable(((om) unifiedNativeAd.d()).b);
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                }
                nativeAdView.setNativeAd(unifiedNativeAd);
                // Clearing first keeps only one ad view in the container across repeated calls.
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdView);
            } else {
                viewGroup.setVisibility(View.GONE);
            }
            loadNativeAd(activity);
        }

        /**
         * Builds the loader in separate steps, each guarded by RemoteException. A failing step is
         * logged and the build goes on. If the final build fails, a loader built on s1_2/t1_2 is
         * used instead, so the request below still runs.
         */
        public static void loadNativeAd(Context context) {
            String id = context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_native", "");
            if (id != null && !id.isEmpty()) {
                p4.c_2 clientApi = m5.c_2.f.b;
                va_2 adapterCreator = new va_2();
                v_2 adLoaderBuilder = (v_2) new com.google.android.gms.ads.internal.client.e_2(clientApi, context, id, adapterCreator)
                        .d(context, false);
                try {
                    adLoaderBuilder.d1(
                            new rm(new androidx.camera.lifecycle.b_2(context, 1)));
                } catch (RemoteException e) {
                    tp.h(
                            "Failed to add google native ad listener",
                            e);
                }
                try {
                    adLoaderBuilder.N0(new k0_2(new f5.a_2() {
                        @Override
                        public void c(LoadAdError e) {
                        }
                    }));
                } catch (RemoteException e) {
                    tp.h("Failed to set AdListener.", e);
                }
                try {
                    adLoaderBuilder.m1(new th(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    tp.h("Failed to specify native ad options", e);
                }
                f5.c_2 adLoader;
                try {
                    // The loader is created from the builder's result, and it is this loader that
                    // sends the request further down.
                    adLoader = new f5.c_2(context, adLoaderBuilder.b(), r0_2.a);
                } catch (RemoteException e) {
                    tp.e("Failed to build AdLoader.", e);
                    adLoader = new f5.c_2(context, new s1_2(new t1_2()), r0_2.a);
                }
                m5.n_2 builder = new m5.n_2();
                builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                o_2 adRequest = new o_2(builder);
                uf.c(adLoader.b);
                // When both flag reads are true, the load is submitted through np.b.execute and
                // the method returns. Otherwise it runs t0 on the calling thread.
                if (((Boolean) tg.c.i()).booleanValue() && ((Boolean) m5.d_2.d.c.a(uf.I7)).booleanValue()) {
                    np.b.execute(new f5.l_2(adLoader, adRequest));
                    return;
                }
                try {
                    adLoader.c.t0(adLoader.a.a(adLoader.b, adRequest));
                } catch (RemoteException e) {
                    tp.e("Failed to load ad.", e);
                }
            }
        }

        /**
         * Checks its gates in this order: counter increment, key_playVideo, frequency, counter
         * modulo, key_allowed_play cap, unit id. Each gate that skips calls the callback
         * synchronously before returning.
         */
        public static void showInterstitial(AppCompatActivity activity, AdCallback callback) {
            // The increment comes before every gate, so requests skipped because ads are off still
            // move the cadence forward.
            adCounter++;
            if (!activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_playVideo", true)) {
                callback.onComplete();
                return;
            }
            int frequency = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getInt("key_id_showicon", 3);
            // Zero means interstitials never show here, and it also keeps the modulo below from
            // dividing by zero.
            if (frequency == 0) {
                callback.onComplete();
                return;
            }
            // With frequency 3, counter values 3, 6, 9… pass, and 4 or 5 complete at once.
            if (adCounter % frequency != 0) {
                callback.onComplete();
                return;
            }
            int allowedPlay = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getInt("key_allowed_play", 50);
            // At the cap, the stored interstitial is also dropped.
            if (shownCount >= allowedPlay) {
                interstitialAd = null;
                callback.onComplete();
                return;
            }
            String id;
            if (!startInterstitialUsed) {
                id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_start_interstitial", "");
                if (id.isEmpty()) {
                    id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_interstitial", "");
                }
                // Set even when both ids are empty, so the start id is offered only once per
                // process whether or not a request is made.
                startInterstitialUsed = true;

            } else {
                id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_interstitial", "");
            }

            if (id != null && !id.isEmpty()) {
                // The static dialog is replaced on every request. The failure callback below or the
                // shown ad's content callback dismisses it, only if it is still showing.
                interstitialDialog = new LoadingDialog(activity);
                interstitialDialog.show();
                // The request uses the application context, but the ad is shown on the activity
                // passed in.
                p5.a_2.a(activity.getApplicationContext(), id, new f5.d_2(new f5.d_2.a_2()), new p5.b_2() {
                    @Override
                    public void a(LoadAdError loadAdError) {
                        // On failure the ad is cleared, the loading dialog is closed if still
                        // visible, and the flow continues.
                        interstitialAd = null;
                        if (interstitialDialog != null && interstitialDialog.isShowing())
                            interstitialDialog.dismiss();
                        if (callback != null) callback.onComplete();
                    }

                    @Override
                    public void b(Object o) {
                        // The content callback is attached before the ad is shown, so it receives
                        // the continuation for when the ad closes.
                        interstitialAd = (p5.a_2) o;
                        interstitialAd.b(new InterstitialContentCallback(callback));
                        interstitialAd.d(activity);
                    }

                });
            } else {
                callback.onComplete();
            }
        }
    }

    public static class DialogHelper {
        /**
         * Static so the value outlives the dialog that sets it. Each cross message shown
         * overwrites it with its "pkg" field.
         */
        public static String targetPackage = "";

        /**
         * Returns true and shows a dialog that cannot be cancelled when key_app_version_code is
         * greater than 3. With the default of 3 it returns false, so callers can tell whether to
         * carry on.
         */
        public static boolean showUpdateDialog(AppCompatActivity activity) {
            if (activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getInt("key_app_version_code", 3) > 3) {
                new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                        .setTitle("Update Your App")
                        .setMessage("New App Version is Available on Play Store, Please Update to access this app.")
                        .setCancelable(false)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String url = "https://play.google.com/store/apps/details?id=com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner";
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    activity.startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                                // Runs after the toast too, so the app closes even when the store
                                // page could not be opened.
                                activity.finishAffinity();
                            }
                        })
                        .setNegativeButton("Exit", new UpdateExitClickListener(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                return true;
            } else {
                return false;
            }
        }

        /**
         * The dialog cannot be cancelled, so only the two buttons close it. The native slot is
         * filled only when key_enable_native_start is true, and that also takes an ad from the
         * queue.
         */
        public static void showExitDialog(AppCompatActivity activity) {
            Dialog dialog = new Dialog(activity, R.style.FullWidthDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_exit);

            TextView no = dialog.findViewById(R.id.iv_no);
            TextView yes = dialog.findViewById(R.id.iv_yes);

            if (activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_enable_native_start", false)) {
                ViewGroup container = dialog.findViewById(R.id.container_native_item);
                AdHelper.populateNativeAd(activity, container, false);
            } else {
                dialog.findViewById(R.id.container_native_item).setVisibility(View.GONE);
            }

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes every activity in the task before dismissing the dialog.
                    activity.finishAffinity();
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * An empty key_policy_url shows a toast instead of opening anything. NEW_TASK lets a
         * non-activity context start the browser, and any exception, such as no app to handle the
         * URL, is printed and not rethrown.
         */
        public static void openPolicy(Context context) {
            try {
                String policyUrl = context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_policy_url", "");
                if (policyUrl.isEmpty()) {
                    Toast.makeText(context, "No policy URL found.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent browser = new Intent(Intent.ACTION_VIEW);
                browser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browser.setData(Uri.parse(policyUrl));
                context.startActivity(browser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every helper reads and writes the same preferences file used directly elsewhere in this
     * class. The puts use apply, which updates memory at once and writes to disk in the
     * background.
     */
    public static class PrefsHelper {
        public static boolean getBoolPref(Context context, String key, boolean def) {
            return context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean(key, def);
        }

        public static void putIntPref(Context context, String key, int value) {
            context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        }

        public static String getStringPref(Context context, String key, String def) {
            return context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString(key, def);
        }

        public static void putStringPref(Context context, String key, String value) {
            context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }

        public static void putBoolPref(Context context, String key, boolean value) {
            context.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }

    /**
     * The activity layout must contain container_banner. It is hidden when ads are off or
     * key_id_banner is empty.
     */
    public static void loadBanner(AppCompatActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container_banner);

        if (!activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getBoolean("key_playVideo", true)) {
            container.setVisibility(View.GONE);
            return;
        }

        String id = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_id_banner", "");
        if (id != null && !id.isEmpty()) {
            f5.g_2 adView = new f5.g_2(activity);

            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // The width is converted to dp. For example, 1080 px at density 3.0 gives 360.
            int adWidth = (int) (adWidthPixels / density);

            // Adaptive banner height: derived from the width, capped at 15% of the screen height and 90dp, at least 50dp
            Context sizeContext = activity.getApplicationContext() != null ? activity.getApplicationContext() : activity;
            Resources resources = sizeContext.getResources();
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // A 2340 px tall screen at density 3.0 gives 780 dp.
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }
            f5.e_2 adSize;
            if (screenHeight == -1) {
                // When the display metrics cannot be read, the fixed f5.e_2.q size is used instead
                // of a computed one.
                adSize = f5.e_2.q;
            } else {
                // Continuing the example, 15% of 780 is 117, so maxHeight is 90. A width of 360
                // falls in the last branch: 360/320×50 = 56.25, which rounds to 56. The final
                // clamp keeps 56, giving a 360×56 size.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
                if (adWidth > 655) {
                    adHeight = Math.round(adWidth / 728.0F * 90.0F);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round(adWidth / 468.0F * 60.0F);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(adWidth / 320.0F * 50.0F);
                }
                adSize = new f5.e_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
            }
            adSize.d_4 = true;
            adView.setAdSize(adSize);
            adView.setAdUnitId(id);
            // The listener is given both the container and the view, so load results can affect
            // the container.
            adView.setAdListener(new BannerAdListener(container, adView));
            adView.a(new f5.d_2(new f5.d_2.a_2()));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the first entry of the key_cross_msg JSON array as a dialog that cannot be cancelled,
     * with its "message" text and its "pkg" stored in DialogHelper.targetPackage. A value shorter
     * than 3 characters, an empty array, invalid JSON or a missing key shows nothing, and the flow
     * moves on to splashFinish.
     */
    public static void showCrossMessageOrNext(Context context) {
        // The context passed in must be an AppCompatActivity. Any other Context throws
        // ClassCastException here, before any preference is read.
        AppCompatActivity activity = (AppCompatActivity) context;
        boolean shown = false;
        if (!activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_cross_msg", "").isEmpty()) {
            try {
                String msg = activity.getSharedPreferences("com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner", Context.MODE_PRIVATE).getString("key_cross_msg", "");
                // Three characters is the least that leaves something between the two stripped
                // characters.
                if (msg.length() >= 3) {
                    // The stored JSON array is wrapped in one extra character on each side
                    msg = msg.substring(1, msg.length() - 1);
                    JSONArray jsonArray = new JSONArray(msg);
                    if (jsonArray.length() >= 1) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        msg = jsonObject.getString("message");
                        DialogHelper.targetPackage = jsonObject.getString("pkg");
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog);
                        builder.setTitle(activity.getString(R.string.app_name) + "- (Ad)");
                        builder.setMessage(msg);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new CrossPromoClickListener(activity));
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();
                        shown = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // splashFinish must already hold an l_2 before any path reaches here. A null splashFinish, or one
        // of another type, throws at this cast, and this is the fallback of every splash branch
        // that shows nothing.
        if (!shown) ((l_2) splashFinish).f();
    }

    /**
     * A Serializable holder of ids, text and flags. Its defaults for bVersionCode, dAdsCount and
     * dAdsStartCount equal the fallbacks this class uses when it reads key_app_version_code,
     * key_id_showicon and key_id_start_count.
     */
    public static class AppConfig implements Serializable {
        public String
                adIdOpen = "",
                adIdSplash = "",
                adIdSplashOpen = "",
                adIdStart = "",
                adIdInter = "",
                adIdBanner = "",
                adIdNative = "",
                bPolicy = "",
                bDevEmail = "",
                bDevName = "",
                bMsg = "";
        public int bVersionCode = 3, dAdsCount = 3, dAdsStartCount = 1, dAllowedPlay = 25, dPreloadLimit = 2, dAdsCountLocation = 1;
        public boolean dPlayVideo = true, dAllowBack = false, dIsSplashOpen = false, dShowStart = true, dIsExitDialog = true, dShowExit = true, dShowExtraScreens = false, dEnableNativeStart = false;
        public String
                eCountryList = "",
                eStateList = "",
                eCityList = "";
    }

    /**
     * A Retrofit GET to the relative path "json", resolved against the base URL of whichever
     * Retrofit instance creates it. The response body is parsed as a Gson JsonObject.
     */
    public interface ConfigApi {
        @retrofit2.http.GET("json")
        retrofit2.Call<JsonObject> fetch();
    }

    /**
     * A data payload enqueues one MyWorker. A notification payload posts a notification that shows
     * its body and opens Splash_screen in a cleared task.
     */
    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onNewToken(String token) {
        }

        @Override
        public void onMessageReceived(RemoteMessage remoteMessage) {
            if (remoteMessage.getData().size() > 0) {
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(MyWorker.class).build();
                WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                List list = Collections.singletonList(workRequest);
                if (list.isEmpty()) {
                    throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
                }
                workManager.beginWith(list).enqueue();
            }

            if (remoteMessage.getNotification() != null) {
                String body = remoteMessage.getNotification().getBody();
                Intent intent = new Intent(this, Splash_screen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Request code 0 and notification id 0 are fixed, so each new message replaces the
                // previous notification and its PendingIntent. FLAG_IMMUTABLE is required for
                // PendingIntents on recent Android versions.
                PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fcm_default_channel");
                notificationBuilder.setSubText(getString(R.string.app_name));
                notificationBuilder.setWhen(0L);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setContentTitle(body);
                notificationBuilder.setContentText(body);
                notificationBuilder.setContentIntent(pi);
                notificationBuilder.setSound(defaultSoundUri);


                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                notificationBuilder.setStyle(bigTextStyle);

                // Goes through the current time as a string, so the value later passed to setWhen
                // is the time the message was handled.
                String pubDate = String.valueOf(System.currentTimeMillis());

                long time = 0;

                try {
                    time = (new Date(Long.parseLong(pubDate))).getTime();
                } catch (Exception ignored) {
                }

                notificationBuilder.setWhen(time);

                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

                NotificationManagerCompat notificationManager =
                        NotificationManagerCompat.from(this);
                // Channels exist only from API 26. Creating the same channel id again updates it
                // and does not add a duplicate.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("fcm_default_channel", getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
                    notificationManager.createNotificationChannel(channel);
                }
                Notification notification = notificationBuilder.build();
                notificationManager.notify(0, notification);
            }
        }
    }

    /**
     * Finishes at once with success, so the enqueued request only records a completed run.
     */
    public static class MyWorker extends Worker {

        public MyWorker(Context appContext, WorkerParameters workerParams) {
            super(appContext, workerParams);
        }

        @Override
        public ListenableWorker.Result doWork() {
            return ListenableWorker.Result.success();
        }
    }

    /**
     * Builds its whole view in code in onCreate: a 230×230 px dark rounded box, centred, with a
     * spinner and a text label. Cancel and outside touch are both off, so only code, such as the
     * interstitial callbacks, can close it.
     */
    public static class LoadingDialog extends Dialog {

        public LoadingDialog(Context context) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            int radius = 15;

            // Eight values set a 15 px radius on each corner of the box.
            ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
            drawable.getPaint().setColor(Color.parseColor("#292929"));

            RelativeLayout relativeLayout = new RelativeLayout(getContext());

            RelativeLayout.LayoutParams relativeLayoutParam = new RelativeLayout.LayoutParams(230, 230);
            relativeLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            relativeLayout.setBackground(drawable);

            LinearLayout linearLayout = new LinearLayout(getContext());
            RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            linearLayout.setPadding(20, 20, 20, 20);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ProgressBar progressBar = new ProgressBar(getContext());
            LinearLayout.LayoutParams progressParam = new LinearLayout.LayoutParams(32, 32);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            progressParam.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.addView(progressBar, progressParam);

            AppCompatTextView text = new AppCompatTextView(getContext(), null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            text.setText("Loading Ad..");
            text.setPadding(0, 10, 0, 0);
            text.setTextColor(Color.WHITE);
            text.setGravity(4);
            text.setTextSize(11);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            linearLayout.addView(text, params);

            relativeLayout.addView(linearLayout, linearLayoutParams);

            this.setContentView(relativeLayout, relativeLayoutParam);

            // The transparent window background leaves only the rounded shape visible.
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            this.setCanceledOnTouchOutside(false);
            this.setCancelable(false);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }

    // Attaches a value listener to the "V3" node of the default Realtime Database
    public static void connectDatabase(Activity activity) {
        // Resolves the database instance, lazily creates its repo, builds the "V3" path, registers
        // a query with ConfigValueListener and then hands that registration to the repo. Several
        // steps throw n8.b_2 on bad configuration before any listener is attached.
        n8.f_2 database = null;
        FirebaseApp app = FirebaseApp.getInstance();
        String url = app.getOptions().getDatabaseUrl();

        if (url == null) {
            if (app.getOptions().getProjectId() == null) {
                throw new n8.b_2("Failed to get FirebaseDatabase instance: Can't determine Firebase "
                        + "Database URL. Be sure to include a Project ID in your configuration.");
            }

            url = "https://" + app.getOptions().getProjectId() + "-default-rtdb.firebaseio.com";
        }

        synchronized (n8.f_2.class) {
            if (TextUtils.isEmpty(url)) {
                throw new n8.b_2("Failed to get FirebaseDatabase instance: "
                        + "Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            com.google.android.gms.common.internal.Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
            n8.g_2 firebaseDbComponent = app.get(n8.g_2.class);
            com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseDbComponent, "Firebase Database component is not present.");

            v8.d_2 parsedUrl = v8.h_2.c(url);

            // A URL that includes a path is rejected, because the instance must point at the root
            // of the database.
            if (!parsedUrl.b.isEmpty()) {
                throw new n8.b_2(
                        "Specified Database URL '"
                                + url
                                + "' is invalid. It should point to the root of a Firebase Database "
                                + "but it includes a path: "
                                + parsedUrl.b.toString());
            }

            database =  firebaseDbComponent.a(parsedUrl.a);
        }


        n_2 repo;

        // Locking the instance means concurrent callers create database.c only once and share it.
        synchronized (database) {
            if (database.c == null) {
                Objects.requireNonNull(database.a);
                database.c =
                        t_2.a(database.b, database.a, database);
            }
            repo = database.c;
        }

        i_2 path = i_2.v;

        x8.i_2 logLevel = x8.i_2.i;

        {
            // The "V3" key is checked by one of two v8.i_2 methods, depending on whether the
            // starting path is empty.
            if (path.isEmpty()) {
               v8.i_2.b("V3");
            } else {
                v8.i_2.a("V3");
            }
        }

        // Joins the starting path and "V3" into the path that both the context and the query use.
        i_2 normalized = path.h(new i_2("V3"));


        n8.c_2 repoContext = new n8.c_2(repo, normalized);

        ConfigValueListener listener = new ConfigValueListener(activity, repoContext);

        l0_2 query = new l0_2(repo, listener, new j_2(normalized, repoContext.c));

        o0_2 registry = o0_2.b;

        {
            // The registry map is keyed by query. A query whose e().b() is false is also listed
            // under the query built from j_2.a, so it can be found from that entry as well.
            synchronized (registry.a) {
                List<s8.g_2> list = registry.a.get(query);
                if (list == null) {
                    list = new ArrayList<>();
                    registry.a.put(query, list);
                }
                list.add(query);
                if (!query.e().b()) {
                    s8.g_2 parentQuery = query.a(j_2.a(query.e().a));
                    List<s8.g_2> parentQueries = registry.a.get(parentQuery);
                    if (parentQueries == null) {
                        parentQueries = new ArrayList<>();
                        registry.a.put(parentQuery, parentQueries);
                    }
                    parentQueries.add(query);
                }

                // The query is marked and tied to the registry only after both v8.h_2.b checks
                // pass.
                query.c = true;
                {
                    v8.h_2.b(!query.g(), "");
                    v8.h_2.b(query.b == null, "");
                    query.b = registry;
                }

            }
        }
        // Only this last step hands the new registration to the repo. Every step above just
        // prepares objects and the registry.
        repo.l(new k_2(repoContext, query));
    }

}
