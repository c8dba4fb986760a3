// Stand-in for CameraX Camera (camera-core) with its CameraInfo, CameraControl and ExposureState: the sensor is the folder
// of image files named by the system property camera.frames, read in name order and repeated. Each frame is mirrored for
// the front lens, scaled by 2^(exposure index / 6) and, with the torch on (back lens only), lit by +48 per channel; it then
// goes to every bound use case while the owner is started, at the analysis AE target frame rate (default 30 fps).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Camera implements CameraInfo, CameraControl, ExposureState, Runnable {
    public final int lensFacing;
    public final LifecycleOwner owner;
    final List<UseCase> useCases = new ArrayList<>();
    final MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
    final Handler handler = new Handler(Looper.getMainLooper());
    final Range<Integer> exposureRange = new Range<>(-12, 12);
    File[] frames;
    int next, exposureIndex;
    public boolean closed;

    public Camera(int lensFacing, LifecycleOwner owner) {
        this.lensFacing = lensFacing;
        this.owner = owner;
        frames = new File(System.getProperty("camera.frames", "")).listFiles(File::isFile);
        if (frames != null) {
            Arrays.sort(frames);
        }
        handler.postDelayed(this, 33);
    }

    public void bind(UseCase... cases) {
        for (UseCase useCase : cases) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
            }
        }
    }

    public void close() {
        closed = true;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (closed || state == Lifecycle.State.DESTROYED) {
            return;
        }
        int fps = 30;
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                Object range = ((ImageAnalysis) useCase).config.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
                fps = range == null ? fps : ((Range<Integer>) range).getUpper();
            }
        }
        handler.postDelayed(this, 1000 / fps);
        if (!state.isAtLeast(Lifecycle.State.STARTED) || frames == null || frames.length == 0) {
            return;
        }
        Bitmap raw;
        try (FileInputStream in = new FileInputStream(frames[next++ % frames.length])) {
            raw = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            raw = null;
        }
        if (raw == null) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(raw.getWidth(), raw.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        float gain = (float) Math.pow(2, exposureIndex / 6.0), light = torch.getValue() == TorchState.ON ? 48 : 0;
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{gain, 0, 0, 0, light, 0, gain, 0, 0, light, 0, 0, gain, 0, light, 0, 0, 0, 1, 0}));
        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            canvas.scale(-1, 1, raw.getWidth() / 2f, 0);
        }
        canvas.drawBitmap(raw, 0, 0, paint);
        for (UseCase useCase : new ArrayList<>(useCases)) {
            useCase.onFrame(frame, this);
        }
    }

    public CameraInfo getCameraInfo() {
        return this;
    }

    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public boolean hasFlashUnit() {
        // Only the back lens reports a flash in this stub, whereas CameraX reads flash
        // availability from the device's camera characteristics for either lens.
        return lensFacing == CameraSelector.LENS_FACING_BACK;
    }

    @Override
    public ExposureState getExposureState() {
        return this;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torch;
    }

    @Override
    public boolean isExposureCompensationSupported() {
        // Always true in this stub, whereas CameraX reports support only when the device's
        // compensation range is not zero.
        return true;
    }

    @Override
    public Range<Integer> getExposureCompensationRange() {
        // Fixed at -12 to 12 here, whereas CameraX takes this range from the device's camera
        // characteristics.
        return exposureRange;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean on) {
        ResolvableFuture<Void> future = ResolvableFuture.create();
        if (!hasFlashUnit()) {
            future.setException(new IllegalStateException("No flash unit"));
            return future;
        }
        torch.setValue(on ? TorchState.ON : TorchState.OFF);
        future.set(null);
        return future;
    }

    @Override
    public ListenableFuture<Integer> setExposureCompensationIndex(int index) {
        ResolvableFuture<Integer> future = ResolvableFuture.create();
        if (!exposureRange.contains(index)) {
            future.setException(new IllegalArgumentException("Index out of range"));
            return future;
        }
        exposureIndex = index;
        future.set(index);
        return future;
    }
}
