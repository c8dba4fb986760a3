// Stand-in for firebase-messaging ImageDownload (package-private): downloads and decodes a notification image.
package com.google.firebase.messaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class f_2 {
    final URL url;

    public f_2(URL url) {
        this.url = url;
    }

    public Bitmap c() throws IOException {
        // No size limit here, unlike the real download, which rejects images over 1 MiB.
        try (InputStream in = this.url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + this.url);
            }
            return bitmap;
        }
    }
}
