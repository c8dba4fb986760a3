/*
 * Volley error handler for TrendingActivity that only logs the error message under the FetchAPI
 * tag; the activity argument is not kept.
 */
package app.listeners;

import android.util.Log;

import com.example.timerfacescan.free.Activity.TrendingActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TrendingVolleyErrorListener implements Response.ErrorListener {
    public TrendingVolleyErrorListener(TrendingActivity trendingActivity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("FetchAPI", "VolleyError-" + error.getMessage());
    }
}
