// Stand-in for the Mobile Ads SDK internal native preprocess callback: parses the script output into the native ad JSON.
package adsdk;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreprocessCallback implements Function<Object, Object> {
    public PreprocessCallback(NativeJsonProcessor processor, ScriptEngine engine) {
    }

    @Override
    public Object apply(Object output) {
        try {
            return new JSONObject(String.valueOf(output));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
