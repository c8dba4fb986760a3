/*
 * Binds video file paths to RecyclerView rows that each show a thumbnail with share and delete
 * buttons. onCreateViewHolder inflates R.layout.video_item. onBindViewHolder loads the path at the
 * row's position into the thumbnail with Glide and attaches delete, share and open listeners that
 * each keep this adapter and that position. Those listeners read videoPaths, context and callback
 * from the adapter when clicked. Unlike ImageListAdapter, each instance holds its own path list.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import gallery.VideoFragment;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> videoPaths;
    public VideoFragment.Callback callback;

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnail;
        public ImageView shareButton;
        public ImageView deleteButton;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = (RoundedImageView) view.findViewById(R.id.imageView_view_adapter);
            this.shareButton = (ImageView) view.findViewById(R.id.share);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.border);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns only VideoViewHolder instances.
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        Glide.with(this.context).load(videoPaths.get(i)).into(viewHolder.thumbnail);
        // Listeners are replaced on every bind, so a recycled row acts on the position from its
        // latest binding.
        viewHolder.deleteButton.setOnClickListener(new VideoDeleteClickListener(this, i));
        viewHolder.shareButton.setOnClickListener(new VideoShareClickListener(this, i));
        viewHolder.thumbnail.setOnClickListener(new VideoClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.video_item, viewGroup, false));
    }

    public VideoListAdapter(Context context, ArrayList<String> arrayList, VideoFragment.Callback callback) {
        this.context = context;
        this.videoPaths = arrayList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.videoPaths.size();
    }
}
