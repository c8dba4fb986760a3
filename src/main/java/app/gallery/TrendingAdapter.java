/*
 * Shows a list of trending video URIs as thumbnails that open a preview screen when tapped. Each
 * bind loads the URI through a Glide request manager tied to the activity. The play button stays
 * hidden until that load succeeds, and the row gets a ClickListener carrying its URI. The click
 * builds an intent for Preview_TrendingVideo_Activity and passes it, together with the listener,
 * to AdsManager.AdHelper.showInterstitial.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.timerfacescan.free.Activity.Preview_TrendingVideo_Activity;
import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import java.util.ArrayList;
import java.util.Objects;

import app.camera.CallbackDispatcher;
import base.BaseActivity;

public class TrendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<String> items;

    /**
     * Row tap: CallbackDispatcher starts the preview from the adapter's activity.
     */
    public static class ClickListener implements View.OnClickListener {
        /**
         * The adapter's activity is read when the click happens, not when the listener is created.
         */
        public final TrendingAdapter adapter;
        public final String videoUri;

        public ClickListener(TrendingAdapter adapter, String videoUri) {
            this.adapter = adapter;
            this.videoUri = videoUri;
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(adapter.activity, Preview_TrendingVideo_Activity.class);
            intent.putExtra("videouri", videoUri);
            // The adapter's activity must be a BaseActivity, or this cast throws
            // ClassCastException.
            AdsManager.AdHelper.showInterstitial((BaseActivity) adapter.activity, new CallbackDispatcher(this, intent));
        }
    }

    public class TrendingViewHolder extends RecyclerView.ViewHolder {
        public ImageView playButton;
        public ImageView thumbnail;

        public TrendingViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.tvTitle);
            this.thumbnail = (ImageView) view.findViewById(R.id.videoView);
            this.playButton = (ImageView) view.findViewById(R.id.play);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Any exception while binding, including one from the null check below, is caught and
        // printed. The row then keeps the thumbnail, play-button state and listener from its
        // previous binding.
        try {
            String videoUri = items.get(i);
            Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // This request manager follows the activity's lifecycle, so its loads are paused and
            // cleared along with the activity.
            RequestManager manager = Glide.get(activity).getRequestManagerRetriever().get(activity);
            // a recycled row hides the earlier item's play button until this thumbnail loads
            ((TrendingViewHolder) holder).playButton.setVisibility(View.GONE);
            manager.load(videoUri).listener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    // The play button is shown only once the thumbnail has loaded
                    ((TrendingViewHolder) holder).playButton.setVisibility(View.VISIBLE);
                    // Returning false lets Glide go on to set the drawable on the thumbnail
                    // target.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                    // On failure the play button stays hidden.
                    return false;
                }

            }).into(((TrendingViewHolder) holder).thumbnail);

            ((TrendingViewHolder) holder).thumbnail.setOnClickListener(new ClickListener(this, videoUri));


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TrendingAdapter(ArrayList<String> arrayList, Activity activity) {
        this.items = arrayList;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns 1 only for a null item at a position other than 0. For example, items ["a",
        // null] give types 0 and 1, while a null at position 0 still gives 0. onCreateViewHolder
        // ignores the type, so both types inflate the same layout.
        return (i == 0 || this.items.get(i) != null) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TrendingViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_api, viewGroup, false));
    }
}
