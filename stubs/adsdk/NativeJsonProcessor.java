// Stand-in for the Mobile Ads SDK internal native ad JSON processor (its background executor).
package adsdk;

import java.util.concurrent.Executor;

public class NativeJsonProcessor {
    public final Executor executor;

    public NativeJsonProcessor(Executor executor) {
        this.executor = executor;
    }
}
