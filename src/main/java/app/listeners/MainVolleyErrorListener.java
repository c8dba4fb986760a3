package app.listeners;

import android.util.Log;

import com.example.timerfacescan.free.Activity.MainActivity;

import network.RequestCallbacks;
import network.RequestError;

/**
 * Request failures are only logged; nothing is shown and the activity argument is unused.
 */
public class MainVolleyErrorListener implements RequestCallbacks.FailureListener {
    public MainVolleyErrorListener(MainActivity mainActivity) {
    }

    @Override
    public void onFailure(RequestError error) {
        Log.d("FetchAPI", "VolleyError-" + error.getMessage());
    }
}
