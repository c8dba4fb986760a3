/*
 * Shares one image file through the system chooser. The click looks up the stored position in
 * ImageListAdapter's static path list, gets a content URI for that file from FileProvider and
 * sends it with an ACTION_SEND intent.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

public class ShareClickListener implements View.OnClickListener {

    public final int position;
    public final ImageListAdapter adapter;

    public ShareClickListener(ImageListAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        ImageListAdapter imageListAdapter = adapter;
        int i = position;
        Objects.requireNonNull(imageListAdapter);
        File file = new File(ImageListAdapter.imagePaths.get(i));
        // The package name serves as the provider authority, and the file must lie under that
        // provider's configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(imageListAdapter.context, imageListAdapter.context.getPackageName(), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        imageListAdapter.context.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
