/*
 * Handles a Volley string response for TrendingActivity by parsing the reels array, appending each
 * entry as a string to the supplied list, and displaying the list in a two-column grid.
 */
package app.listeners;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.timerfacescan.free.Activity.TrendingActivity;

import app.gallery.TrendingAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingReelsResponseListener implements Response.Listener {
    public final TrendingActivity activity;
    public final ArrayList reels;

    public TrendingReelsResponseListener(TrendingActivity activity, ArrayList reels) {
        this.activity = activity;
        this.reels = reels;
    }

    @Override
    public void onResponse(Object response) {
        String body = (String) response;
        try {
            JSONArray array = new JSONObject(body).getJSONArray("reels");
            if (array != null) {
                int length = array.length();

                for(int i = 0; i < length; ++i) {
                    // The list is never cleared here, so entries from earlier responses stay in
                    // front of new ones.
                    this.reels.add(array.get(i).toString());
                }
            }

            // Layout manager and adapter are replaced on each successful parse, and the new
            // adapter is stored on the activity.
            activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            activity.adapter = new TrendingAdapter(this.reels, activity);
            activity.recyclerView.setAdapter(activity.adapter);
            Log.d("FetchAPI", "total-" + body);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("FetchAPI", "JSONException-" + e.getMessage());
        }
    }
}
