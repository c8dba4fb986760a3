// Stand-in for the Mobile Ads SDK internal pipeline completion callback bound to its pipeline.
package adsdk;

public final class PipelineCallback {
    public final RequestPipeline pipeline;

    public PipelineCallback(RequestPipeline pipeline) {
        this.pipeline = pipeline;
    }
}
