// Stand-in for the Mobile Ads SDK internal futures helper (ve): an immediate future and an async transform on an executor.
package com.google.android.gms.internal.ads;

import adsdk.FutureResult;

import java.util.concurrent.Executor;
import java.util.function.Function;

public final class ve {
    public static FutureResult p(Object value) {
        FutureResult result = new FutureResult();
        result.complete(value);
        return result;
    }

    public static FutureResult s(FutureResult input, Function<Object, Object> function, Executor executor) {
        return (FutureResult) input.thenApplyAsync(function, executor);
    }
}
