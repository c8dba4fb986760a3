// Stand-in for the Mobile Ads SDK internal ad request task holding its pipeline.
package adsdk;

public class AdRequestTask {
    public final RequestPipeline pipeline = new RequestPipeline();
}
