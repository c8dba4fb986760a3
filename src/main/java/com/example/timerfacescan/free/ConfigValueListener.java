package com.example.timerfacescan.free;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Receives the "V3" config node: stores it under the preference keys AdsManager reads (absent fields keep
 * AppConfig's defaults), then continues the splash with the update dialog or the ads flow. A failed read continues
 * on the stored preferences.
 */
public class ConfigValueListener implements n8.p_2 {
    private final Activity activity;

    public ConfigValueListener(Activity activity, n8.c_2 ref) {
        this.activity = activity;
    }

    @Override
    public void b(n8.a_2 snapshot) {
        AdsManager.AppConfig config = snapshot.a(AdsManager.AppConfig.class);
        if (config != null) {
            Activity a = this.activity;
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
        this.proceed();
    }

    @Override
    public void a(n8.b_2 error) {
        this.proceed();
    }

    private void proceed() {
        if (!AdsManager.DialogHelper.showUpdateDialog((AppCompatActivity) this.activity)) AdsManager.initAds(this.activity);
    }
}
