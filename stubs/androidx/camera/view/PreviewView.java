// Stand-in for CameraX PreviewView (androidx.camera:camera-view, not served): shows the preview frames in a TextureView
// (COMPATIBLE) or SurfaceView (PERFORMANCE) child; the stream state turns STREAMING once a frame is shown.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    ImplementationMode mode = ImplementationMode.PERFORMANCE;
    final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImplementationMode(ImplementationMode mode) {
        this.mode = mode;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return streamState;
    }

    public final Preview.SurfaceProvider C = new a(this);

    public Preview.SurfaceProvider getSurfaceProvider() {
        return C;
    }

    /** Surface provider that moves requests made off the main thread onto it. */
    public static final class a implements Preview.SurfaceProvider {
        public final PreviewView this$0;

        a(PreviewView view) {
            this.this$0 = view;
        }

        @Override
        public void onSurfaceRequested(SurfaceRequest request) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ContextCompat.getMainExecutor(this$0.getContext()).execute(new app.camera.DispatchTask(this, request));
                return;
            }
            this$0.onSurfaceRequested(request);
        }
    }

    void onSurfaceRequested(SurfaceRequest request) {
        removeAllViews();
        streamState.setValue(StreamState.IDLE);
        // The mode is followed exactly as set here, whereas CameraX falls back to a TextureView in
        // PERFORMANCE mode on devices or setups that need one.
        View view = mode == ImplementationMode.COMPATIBLE ? new TextureView(getContext()) : new SurfaceView(getContext());
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        request.provideSurface(frame -> {
            Rect size = new Rect(0, 0, request.getResolution().getWidth(), request.getResolution().getHeight());
            Canvas canvas = view instanceof TextureView ? ((TextureView) view).lockCanvas(size) : ((SurfaceView) view).getHolder().lockCanvas();
            if (canvas == null) {
                return;
            }
            canvas.drawBitmap(frame, null, size, new Paint(Paint.FILTER_BITMAP_FLAG));
            if (view instanceof TextureView) {
                ((TextureView) view).unlockCanvasAndPost(canvas);
            } else {
                ((SurfaceView) view).getHolder().unlockCanvasAndPost(canvas);
            }
            streamState.setValue(StreamState.STREAMING);
        });
    }

    public enum ImplementationMode { PERFORMANCE, COMPATIBLE }

    public enum StreamState { IDLE, STREAMING }
}
