/*
 * Implements sp's g as one of four asynchronous steps. The constructor that was used picks the
 * step, storing a kind tag and its two arguments for later. Kind 0 reads a JSON result, stores
 * changed app settings and reports success. Kind 1 registers a message handler on the incoming
 * host. Kind 3 asks a script engine to preprocess a native ad response. Kind 2 attaches options to
 * a request and runs it through the task's pipeline. Each branch casts payload, extra and g's
 * argument to the types that kind expects, so a mismatched argument fails with ClassCastException.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.sp;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.x0_2;

import java.util.Objects;

import adconfig.AdsConfig;

import adsdk.AdFlag;
import adsdk.AdFlags;
import adsdk.AdRequestTask;
import adsdk.AppSettings;
import adsdk.FutureResult;
import adsdk.MessageHandler;
import adsdk.MessageHost;
import adsdk.NativeJsonProcessor;
import adsdk.PipelineCallback;
import adsdk.PreprocessCallback;
import adsdk.RequestPipeline;
import adsdk.RequestSource;
import adsdk.RequestWrapper;
import adsdk.ResultReporter;
import adsdk.ResultTracker;
import adsdk.ScriptEngine;

import org.json.JSONException;
import org.json.JSONObject;

import platform.ApiLevelChecker;

public final class AdsResponseMapper implements sp {
    /**
     * Selects the branch taken in g, from 0 to 3, and is set once by the constructor; payload and
     * extra hold that constructor's two arguments.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    public AdsResponseMapper(ResultReporter reporter, ResultTracker tracker) {
        this.kind = 0;
        this.payload = reporter;
        this.extra = tracker;
    }

    public AdsResponseMapper(String text, MessageHandler handler) {
        this.kind = 1;
        this.payload = text;
        this.extra = handler;
    }

    public AdsResponseMapper(AdRequestTask task, ol options) {
        this.kind = 2;
        this.payload = task;
        this.extra = options;
    }

    public AdsResponseMapper(NativeJsonProcessor processor, al adResponse) {
        this.kind = 3;
        this.payload = processor;
        this.extra = adResponse;
    }

    /**
     * Dispatches on kind and returns that branch's FutureResult; a JSONException from getString or
     * put propagates to the caller.
     */
    @Override
    public final FutureResult g(Object obj) throws JSONException {
        int i = this.kind;
        if (i == 0) {
            ResultReporter reporter = (ResultReporter) this.payload;
            ResultTracker tracker = (ResultTracker) this.extra;
            JSONObject jSONObject = (JSONObject) obj;
            // A missing or non-boolean isSuccessful counts as false, so the settings update is
            // skipped but a failed result is still reported.
            boolean successful = jSONObject.optBoolean("isSuccessful", false);
            if (successful) {
                // getString throws JSONException when appSettingsJson is absent, which leaves the
                // method before the tracker is updated or anything is reported.
                String string = jSONObject.getString("appSettingsJson");
                SessionRequest sessionRequest = SessionRequest.INSTANCE;
                com.google.android.gms.ads.internal.util.l_2 settings = (com.google.android.gms.ads.internal.util.l_2) sessionRequest.settingsFactory.get();
                settings.z();
                // The comparison with the stored settings and their replacement happen inside one
                // synchronized block, so concurrent calls cannot interleave between the check and
                // the write.
                synchronized (settings.a) {
                    long now = sessionRequest.clock.now();
                    // Null or unchanged JSON only refreshes the timestamp: nothing is written to
                    // preferences and no runnables run. For example, stored "{}" and incoming "{}"
                    // just sets lastUpdateMs to now.
                    if (string == null || string.equals(settings.p.json)) {
                        settings.p.lastUpdateMs = now;
                    } else {
                        settings.p = new AppSettings(string, now);
                        SharedPreferences.Editor editor = settings.g;
                        // Preferences are written only when an editor exists; the in-memory
                        // settings change even without one.
                        if (editor != null) {
                            editor.putString("app_settings_json", string);
                            settings.g.putLong("app_settings_last_update_ms", now);
                            settings.g.apply();
                        }
                        settings.A();
                        // Each runnable in settings.c runs synchronously while the lock is still
                        // held.
                        for (Runnable run : settings.c) {
                            run.run();
                        }
                    }
                }
            }
            // Reached on both outcomes, so the tracker records the flag before its built result is
            // reported.
            tracker.setSuccessful(successful);
            reporter.report(tracker.build());
            return ve.p(null);
        } else if (i == 1) {
            String str = (String) this.payload;
            MessageHandler handler = (MessageHandler) this.extra;
            MessageHost host = (MessageHost) obj;
            // Registers the handler under the stored name on the incoming host, then yields that
            // same host.
            host.registerHandler(str, handler);
            return ve.p(host);
        } else if (i != 2) {
            NativeJsonProcessor processor = (NativeJsonProcessor) this.payload;
            al adResponse = (al) this.extra;
            ScriptEngine engine = (ScriptEngine) obj;
            Objects.requireNonNull(processor);
            JSONObject sdkParams = new JSONObject();
            // isNonagon is always sent; skipDeepLinkValidation is added only when the config flag
            // is on and ApiLevelChecker.isSupported() returns true.
            sdkParams.put("isNonagon", true);
            AdFlag flag = AdFlags.SKIP_DEEP_LINK_VALIDATION;
            if (((Boolean) AdsConfig.INSTANCE.flags.get(flag)).booleanValue() && ApiLevelChecker.isSupported()) {
                sdkParams.put("skipDeepLinkValidation", true);
            }
            // The argument to preProcessJson nests the ad response under response and the flags
            // under sdk_params.
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("response", adResponse.t.c);
            jSONObject3.put("sdk_params", sdkParams);
            return ve.s(engine.call("google.afma.nativeAds.preProcessJson", jSONObject3), new PreprocessCallback(processor, engine), processor.executor);
        } else {
            AdRequestTask task = (AdRequestTask) this.payload;
            ol options = (ol) this.extra;
            hd request = (hd) obj;
            Objects.requireNonNull(task);
            // Options are set on the request before it is handed to the pipeline together with a
            // wrapper, a source-based x0_2 and a PipelineCallback.
            request.A = options;
            RequestPipeline pipeline = task.pipeline;
            RequestWrapper wrapper = new RequestWrapper(request);
            RequestSource source = pipeline.source;
            return pipeline.run(request, new x0_2(source), new PipelineCallback(pipeline), wrapper);
        }
    }
}
