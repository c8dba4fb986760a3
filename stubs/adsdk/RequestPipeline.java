// Stand-in for the Mobile Ads SDK internal ad request pipeline: completes with the wrapped request (no ad server here).
package adsdk;

import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.x0_2;

public class RequestPipeline {
    public final RequestSource source = new RequestSource();

    public FutureResult run(hd request, x0_2 context, PipelineCallback callback, RequestWrapper wrapper) {
        FutureResult result = new FutureResult();
        result.complete(wrapper);
        return result;
    }
}
