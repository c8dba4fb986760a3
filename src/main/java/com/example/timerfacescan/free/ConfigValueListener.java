/*
 * Continues the splash once the config node arrives. b copies every field of the mapped AppConfig
 * into preferences; a, the error path, skips that; both then call proceed. proceed stops when the
 * update dialog is shown. Otherwise it builds a Retrofit client on location_url and enqueues
 * ConfigApi.fetch with this object as callback, delivered on the main thread. Both callback
 * outcomes end in AdsManager.initAds; a response with a body first saves country, region and city.
 */
package com.example.timerfacescan.free;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Receives the "V3" config node: stores it under the preference keys AdsManager reads (absent fields keep
 * AppConfig's defaults), then continues the splash with the update dialog or, past it, the location lookup
 * (ConfigApi) and the ads flow. A failed read continues on the stored preferences; a failed lookup keeps the stored
 * location.
 */
public class ConfigValueListener implements n8.p_2, Callback<JsonObject> {
    /**
     * proceed casts this to AppCompatActivity, so the activity passed in must be one.
     */
    private final Activity activity;

    /**
     * The reference argument is not kept.
     */
    public ConfigValueListener(Activity activity, n8.c_2 ref) {
        this.activity = activity;
    }

    @Override
    public void b(n8.a_2 snapshot) {
        // snapshot.a maps the node onto AppConfig, and a null result skips every write below.
        AdsManager.AppConfig config = snapshot.a(AdsManager.AppConfig.class);
        if (config != null) {
            Activity a = this.activity;
            // These key strings must match the keys AdsManager reads; renaming one here alone
            // breaks the link.
            AdsManager.PrefsHelper.putStringPref(a, "key_id_app_open", config.adIdOpen);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_splash", config.adIdSplash);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_splash_app_open", config.adIdSplashOpen);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_start_interstitial", config.adIdStart);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_interstitial", config.adIdInter);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_banner", config.adIdBanner);
            AdsManager.PrefsHelper.putStringPref(a, "key_id_native", config.adIdNative);
            AdsManager.PrefsHelper.putStringPref(a, "key_policy_url", config.bPolicy);
            AdsManager.PrefsHelper.putStringPref(a, "key_cross_msg", config.bMsg);
            AdsManager.PrefsHelper.putIntPref(a, "key_app_version_code", config.bVersionCode);
            // Some key names do not follow their field names: dAdsCount is stored under
            // key_id_showicon, and dAdsCountLocation under key_show_icon_location.
            AdsManager.PrefsHelper.putIntPref(a, "key_id_showicon", config.dAdsCount);
            AdsManager.PrefsHelper.putIntPref(a, "key_id_start_count", config.dAdsStartCount);
            AdsManager.PrefsHelper.putIntPref(a, "key_allowed_play", config.dAllowedPlay);
            AdsManager.PrefsHelper.putIntPref(a, "key_show_icon_location", config.dAdsCountLocation);
            AdsManager.PrefsHelper.putBoolPref(a, "key_playVideo", config.dPlayVideo);
            AdsManager.PrefsHelper.putBoolPref(a, "key_allow_back", config.dAllowBack);
            AdsManager.PrefsHelper.putBoolPref(a, "key_is_splash_open", config.dIsSplashOpen);
            AdsManager.PrefsHelper.putBoolPref(a, "key_enable_native_start", config.dEnableNativeStart);
            AdsManager.PrefsHelper.putBoolPref(a, "key_show_extra_screens", config.dShowExtraScreens);
            AdsManager.PrefsHelper.putStringPref(a, "key_country_list", config.eCountryList);
            AdsManager.PrefsHelper.putStringPref(a, "key_state_list", config.eStateList);
            AdsManager.PrefsHelper.putStringPref(a, "key_city_list", config.eCityList);
        }
        // This runs whether or not a config was mapped, so a missing node still moves the splash
        // on.
        this.proceed();
    }

    @Override
    public void a(n8.b_2 error) {
        this.proceed();
    }

    private void proceed() {
        // A true result ends this path with the dialog showing; its exit button closes the app
        // through finishAffinity.
        if (AdsManager.DialogHelper.showUpdateDialog((AppCompatActivity) this.activity)) return;
        // A new Retrofit instance is built on each call. The main-thread executor delivers
        // onResponse and onFailure on the UI thread, where the preference writes and initAds run.
        new Retrofit.Builder().baseUrl(this.activity.getString(R.string.location_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(this.activity)).build()
                .create(AdsManager.ConfigApi.class).fetch().enqueue(this);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // Retrofit gives a null body for an unsuccessful HTTP status, so such a reply saves
        // nothing but still starts the ads.
        JsonObject location = response.body();
        if (location != null) {
            // The lookup JSON's "country", "regionName" and "city" fields are stored; a missing or
            // JSON-null field is saved as an empty string, which overwrites the earlier value.
            AdsManager.PrefsHelper.putStringPref(this.activity, "my_country", text(location.get("country")));
            AdsManager.PrefsHelper.putStringPref(this.activity, "my_state", text(location.get("regionName")));
            AdsManager.PrefsHelper.putStringPref(this.activity, "my_city", text(location.get("city")));
        }
        AdsManager.initAds(this.activity);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // A network or parsing failure still starts the ads, using whatever location was stored
        // before.
        AdsManager.initAds(this.activity);
    }

    private static String text(JsonElement value) {
        // getAsString works on primitives; an object or array value would throw here.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
