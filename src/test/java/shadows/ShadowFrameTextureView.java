package shadows;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

/**
 * The host has no TextureView surface: this keeps the last frame drawn through lockCanvas/unlockCanvasAndPost (the
 * camera stand-in's preview) as the surface content, and getBitmap copies it, scaled, into a new bitmap.
 */
@Implements(TextureView.class)
public class ShadowFrameTextureView extends ShadowTextureView {
    private static int copies;
    private Bitmap surface;

    @Implementation
    protected Canvas lockCanvas(Rect dirty) {
        int w = dirty != null ? dirty.right : 1, h = dirty != null ? dirty.bottom : 1;
        if (surface == null || surface.getWidth() != w || surface.getHeight() != h) {
            surface = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(surface);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
    }

    @Implementation
    protected Bitmap getBitmap(int width, int height) {
        if (++copies % 20 == 0) {
            System.gc(); // this VM, unlike ART, does not count native bitmap memory towards collection
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (surface != null) {
            new Canvas(bitmap).drawBitmap(surface, null, new Rect(0, 0, width, height), null);
        }
        return bitmap;
    }
}
