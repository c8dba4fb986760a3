/*
 * Robolectric tests for the response mapper's two paths. A JSON settings response is stored in
 * injected preferences and a report is made for each call. A script engine result is turned into a
 * native response whose sdk_params depend on a shared config flag. Shared singletons, the settings
 * factory and the flag map, are pointed at test objects before use, and the flags are cleared
 * afterwards.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.l_2;
import com.google.android.gms.internal.ads.al;

import adconfig.AdsConfig;
import adsdk.AdFlags;
import adsdk.NativeJsonProcessor;
import adsdk.ResultReporter;
import adsdk.ResultTracker;
import adsdk.ScriptEngine;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsResponseMapperTest {
    @Test
    public void kind0StoresNewSettingsAndReportsEach() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0);
        l_2 store = new l_2(prefs);
        // A one-element array lets the lambda count how often the store's listener runs.
        int[] runs = {0};
        store.c.add(() -> runs[0]++);
        // Points the shared factory at this store, so the mapper writes into this test's
        // preferences.
        SessionRequest.INSTANCE.settingsFactory = () -> store;
        ResultReporter reporter = new ResultReporter();
        AdsResponseMapper mapper = new AdsResponseMapper(reporter, new ResultTracker());
        JSONObject ok = new JSONObject().put("isSuccessful", true).put("appSettingsJson", "{\"a\":1}");

        mapper.g(ok);
        mapper.g(ok);
        mapper.g(new JSONObject());

        assertEquals("{\"a\":1}", prefs.getString("app_settings_json", null));
        assertTrue(prefs.getLong("app_settings_last_update_ms", 0) > 0);
        // The listener runs once across the two identical successful responses.
        assertEquals(1, runs[0]);
        // Reports 1 and 2 come from the second and third calls; the empty JSON counts as
        // unsuccessful.
        assertTrue(((Bundle) reporter.reports.get(1)).getBoolean("successful"));
        assertFalse(((Bundle) reporter.reports.get(2)).getBoolean("successful"));
    }

    @Test
    public void kind3SkipsDeepLinkValidationOnlyWhenFlagOn() throws Exception {
        ScriptEngine engine = new ScriptEngine();
        // Registers an identity function under the native-ads preprocessing name, so the engine
        // hands back what it is given.
        engine.functions.put("google.afma.nativeAds.preProcessJson", args -> args);
        // Runnable::run as the executor runs the processing on the test thread.
        AdsResponseMapper mapper = new AdsResponseMapper(new NativeJsonProcessor(Runnable::run), new al("{}"));

        JSONObject off = (JSONObject) mapper.g(engine).get();
        AdsConfig.INSTANCE.flags.put(AdFlags.SKIP_DEEP_LINK_VALIDATION, true);
        JSONObject on = (JSONObject) mapper.g(engine).get();
        // Clears the shared flags so later tests start with none set.
        AdsConfig.INSTANCE.flags.clear();

        assertEquals("{}", off.getString("response"));
        assertFalse(off.getJSONObject("sdk_params").has("skipDeepLinkValidation"));
        assertTrue(on.getJSONObject("sdk_params").getBoolean("skipDeepLinkValidation"));
    }
}
