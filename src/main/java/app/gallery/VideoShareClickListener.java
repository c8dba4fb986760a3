/*
 * Shares one video file through the system chooser by turning its path into a FileProvider content
 * URI and sending that URI with an ACTION_SEND intent.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoShareClickListener implements View.OnClickListener {
    public final int position;
    public final VideoListAdapter adapter;

    public VideoShareClickListener(VideoListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The package name serves as the provider authority, and the file must lie under that
        // provider's configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName(), new File(adapter.videoPaths.get(position)));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        adapter.context.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
