// Stand-in for the Mobile Ads SDK internal result builder: builds a bundle with the success flag.
package adsdk;

import android.os.Bundle;

public class ResultTracker {
    private boolean successful;

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public Bundle build() {
        Bundle result = new Bundle();
        result.putBoolean("successful", this.successful);
        return result;
    }
}
