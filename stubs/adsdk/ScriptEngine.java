// Stand-in for the Mobile Ads SDK internal ad JavaScript engine: calls a registered function by name with JSON arguments.
package adsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

public class ScriptEngine {
    public final Map<String, Function<JSONObject, Object>> functions = new HashMap<>();

    public FutureResult call(String name, JSONObject args) {
        FutureResult result = new FutureResult();
        Function<JSONObject, Object> function = this.functions.get(name);
        if (function == null) {
            result.completeExceptionally(new IllegalStateException("No function " + name));
        } else {
            result.complete(function.apply(args));
        }
        return result;
    }
}
