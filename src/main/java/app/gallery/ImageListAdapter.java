/*
 * Binds a list of image file paths to RecyclerView rows that each show a thumbnail with share and
 * delete buttons. onCreateViewHolder inflates R.layout.item. onBindViewHolder loads the path at
 * the row's position with Glide and attaches one listener to each of the three views, and each
 * listener keeps this adapter and that position. When clicked, the listeners read context and
 * callback from the adapter, and the share listener also reads the static path list.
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

import gallery.ImageFragment;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter {
    // Shared with ShareClickListener; each new adapter replaces it
    public static ArrayList<String> imagePaths;
    public Context context;
    public ImageFragment.Callback callback;

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView image;
        public ImageView shareButton;
        public ImageView deleteButton;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (RoundedImageView) view.findViewById(R.id.imageView_view_adapter);
            this.shareButton = (ImageView) view.findViewById(R.id.share);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.border);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only ImageViewHolder instances.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        Glide.with(this.context).load(ImageListAdapter.imagePaths.get(i)).into(viewHolder.image);
        // New listeners are made on every bind, so a recycled row's buttons act on the position it
        // was most recently bound to.
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
        viewHolder.image.setOnClickListener(new ImageClickListener(this, i));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item, viewGroup, false));
    }

    public ImageListAdapter(Context context, ArrayList<String> arrayList, ImageFragment.Callback callback) {
        this.context = context;
        ImageListAdapter.imagePaths = arrayList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the most recently constructed adapter stored, which need not be
        // the list passed to this instance.
        return ImageListAdapter.imagePaths.size();
    }
}
