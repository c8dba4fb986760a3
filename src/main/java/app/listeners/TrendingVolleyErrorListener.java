package app.listeners;

import android.util.Log;

import com.example.timerfacescan.free.Activity.TrendingActivity;

import network.RequestCallbacks;
import network.RequestError;

/**
 * Request failures are only logged; nothing is shown and the activity argument is unused.
 */
public class TrendingVolleyErrorListener implements RequestCallbacks.FailureListener {
    public TrendingVolleyErrorListener(TrendingActivity trendingActivity) {
    }

    @Override
    public void onFailure(RequestError error) {
        Log.d("FetchAPI", "VolleyError-" + error.getMessage());
    }
}
