// Stand-in for the Mobile Ads SDK internal future type: a CompletableFuture whose derived stages are FutureResults too.
package adsdk;

import java.util.concurrent.CompletableFuture;

public class FutureResult extends CompletableFuture<Object> {
    @Override
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture) new FutureResult();
    }
}
