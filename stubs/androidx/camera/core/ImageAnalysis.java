// Stand-in for CameraX ImageAnalysis (camera-core): hands camera frames, at the target resolution, to the analyzer on its
// executor, one at a time (a frame that arrives while the last one is still open is dropped). getImage() gives the frame
// as the sensor delivers it: YUV_420_888, turned a quarter left (front lens also flipped), plane 2 = interleaved V,U.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final Defaults DEFAULT_CONFIG = new Defaults();
    final Size resolution;
    final Map<Object, Object> config;
    Executor executor;
    Analyzer analyzer;
    boolean busy;

    ImageAnalysis(Size resolution, Map<Object, Object> config) {
        this.resolution = resolution;
        this.config = config;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    void onFrame(Bitmap frame, Camera camera) {
        // A frame that arrives while the last one is still open is dropped here, whereas CameraX's
        // default keep-only-latest strategy holds the newest frame and delivers it once the open
        // one is closed.
        if (analyzer == null || busy) {
            return;
        }
        busy = true;
        Analyzer target = analyzer;
        Frame image = new Frame(frame, camera.lensFacing == CameraSelector.LENS_FACING_FRONT);
        executor.execute(() -> target.analyze(image));
    }

    final class Frame extends Image implements ImageProxy {
        final Bitmap bitmap;
        final boolean front;
        Plane[] planes;

        Frame(Bitmap bitmap, boolean front) {
            this.bitmap = bitmap;
            this.front = front;
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return resolution.getHeight();
        }

        @Override
        public int getHeight() {
            return resolution.getWidth();
        }

        @Override
        public long getTimestamp() {
            // Always 0 in this stub, whereas a real image carries its sensor timestamp in
            // nanoseconds.
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            if (planes == null) {
                Matrix m = new Matrix();
                m.postScale((float) resolution.getWidth() / bitmap.getWidth(), (front ? -1f : 1f) * resolution.getHeight() / bitmap.getHeight());
                m.postRotate(-90);
                Bitmap r = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
                int w = r.getWidth(), h = r.getHeight();
                int[] px = new int[w * h];
                r.getPixels(px, 0, w, 0, 0, w, h);
                byte[] y = new byte[w * h], vu = new byte[w * h / 2];
                for (int i = 0; i < px.length; i++) {
                    int cr = px[i] >> 16 & 255, cg = px[i] >> 8 & 255, cb = px[i] & 255;
                    y[i] = (byte) ((66 * cr + 129 * cg + 25 * cb + 128 >> 8) + 16);
                    if ((i / w) % 2 == 0 && i % 2 == 0) {
                        int k = i / w / 2 * w + i % w;
                        vu[k] = (byte) ((112 * cr - 94 * cg - 18 * cb + 128 >> 8) + 128);
                        vu[k + 1] = (byte) ((-38 * cr - 74 * cg + 112 * cb + 128 >> 8) + 128);
                    }
                }
                planes = new Plane[]{plane(ByteBuffer.wrap(y), w, 1), plane(ByteBuffer.wrap(vu, 1, vu.length - 1).slice(), w, 2),
                        plane(ByteBuffer.wrap(vu, 0, vu.length - 1).slice(), w, 2)};
            }
            return planes;
        }

        Plane plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public void close() {
            busy = false;
        }
    }

    /** Default settings of the use case (CameraX internal, read by app.camera.CallbackAdapter). */
    public static final class Defaults {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }
    }

    public static final class Builder implements ExtendableBuilder<ImageAnalysis> {
        final Map<Object, Object> config = new HashMap<>();
        Size resolution = new Size(480, 640);

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setImageQueueDepth(int depth) {
            // The depth is ignored here, whereas in CameraX it takes effect only with the
            // blocking-producer backpressure strategy.
            return this;
        }

        @Override
        public Map<Object, Object> getMutableConfig() {
            return config;
        }

        @Override
        public ImageAnalysis build() {
            return new ImageAnalysis(resolution, config);
        }
    }
}
