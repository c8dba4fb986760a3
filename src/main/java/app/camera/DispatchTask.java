/*
 * Wraps one of eleven deferred actions as a Runnable so that it can be posted to an executor. The
 * constructor stores two arguments and a stateCode, and run casts them back and performs the step
 * for that code. The steps include: refreshing a capture session and linking the outcome to a
 * future, delivering capture results and camera state changes to listeners, handing surfaces to
 * consumers, and watching a deferrable surface for termination. Others collect provider values and
 * produce a bitmap for a task. Each instance runs one fixed step, and any shared state lives in
 * the objects it is given.
 */
package app.camera;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inject.Provider;

public final class DispatchTask implements Runnable {
    public final Object arg0;
    public final Object arg1;
    /**
     * Selects the branch in run. run casts the argument fields without checks, so the code must
     * match the constructor that set it; code 10 is reached through the default branch.
     */
    public final int stateCode;

    public DispatchTask(CaptureSession session, CallbackToFutureAdapter.Completer completion) {
        this.stateCode = 0;
        this.arg0 = session;
        this.arg1 = completion;
    }

    public DispatchTask(request.CaptureRequestListener listener, androidx.camera.core.impl.c_2 result) {
        this.stateCode = 1;
        this.arg0 = listener;
        this.arg1 = result;
    }

    public DispatchTask(device.CameraStateListeners.CameraDeviceListener listener, CameraDevice camera) {
        this.stateCode = 2;
        this.arg0 = listener;
        this.arg1 = camera;
    }

    public DispatchTask(device.CameraAvailability.CameraAvailabilityListener listener, String cameraId) {
        this.stateCode = 3;
        this.arg0 = listener;
        this.arg1 = cameraId;
    }

    public DispatchTask(capture.CaptureStateHandler handler, CallbackToFutureAdapter.Completer completion) {
        this.stateCode = 4;
        this.arg0 = handler;
        this.arg1 = completion;
    }

    public DispatchTask(androidx.camera.core.q_2 pipeline, CallbackToFutureAdapter.Completer completion) {
        this.stateCode = 5;
        this.arg0 = pipeline;
        this.arg1 = completion;
    }

    public DispatchTask(Consumer consumer, Surface surface) {
        this.stateCode = 6;
        this.arg0 = consumer;
        this.arg1 = surface;
    }

    public DispatchTask(androidx.camera.core.impl.DeferrableSurface deferrable, String trace) {
        this.stateCode = 7;
        this.arg0 = deferrable;
        this.arg1 = trace;
    }

    public DispatchTask(androidx.camera.view.PreviewView.a surfaceListener, SurfaceRequest surfaceRequest) {
        this.stateCode = 8;
        this.arg0 = surfaceListener;
        this.arg1 = surfaceRequest;
    }

    public DispatchTask(components.ResultHolder holder, Provider listenable) {
        this.stateCode = 9;
        this.arg0 = holder;
        this.arg1 = listenable;
    }

    public DispatchTask(com.google.firebase.messaging.f_2 processor, TaskCompletionSource task) {
        this.stateCode = 10;
        this.arg0 = processor;
        this.arg1 = task;
    }

    @Override
    public void run() {
        switch (this.stateCode) {
            case 0:
                CaptureSession captureSession = (CaptureSession) this.arg0;
                CallbackToFutureAdapter.Completer completionHandle = (CallbackToFutureAdapter.Completer) this.arg1;
                // updateSession runs on this thread first. Its id then goes to UpdateResolver,
                // whose future is handed, with the completer, passThrough and the shared thread
                // pool, to CameraUtils.propagate.
                long updateId = captureSession.updateSession();
                futureutils.CameraUtils.propagate(true, CallbackToFutureAdapter.getFuture(new UpdateResolver(captureSession, updateId)),
                        futureutils.CameraUtils.passThrough, completionHandle, executors.ThreadPool.instance());
                return;
            case 1:
                ((request.CaptureRequestListener) this.arg0).onResult((androidx.camera.core.impl.c_2) this.arg1);
                return;
            case 2:
                device.CameraStateListeners.CameraDeviceListener stateListeners = (device.CameraStateListeners.CameraDeviceListener) this.arg0;
                CameraDevice camera2Device = (CameraDevice) this.arg1;
                // Delivers the disconnect through the listener's wrapped callback, passing the
                // device that was stored at construction.
                stateListeners.callback.onDisconnected(camera2Device);
                return;
            case 3:
                device.CameraAvailability.CameraAvailabilityListener availabilityListener = (device.CameraAvailability.CameraAvailabilityListener) this.arg0;
                String cameraId = (String) this.arg1;
                availabilityListener.callback.onCameraUnavailable(cameraId);
                return;
            case 4:
                capture.CaptureStateHandler stateHandler = (capture.CaptureStateHandler) this.arg0;
                CallbackToFutureAdapter.Completer completionHandle2 = (CallbackToFutureAdapter.Completer) this.arg1;
                stateHandler.attach(completionHandle2);
                return;
            case 5:
                androidx.camera.core.q_2 imageCaptureSession = (androidx.camera.core.q_2) this.arg0;
                CallbackToFutureAdapter.Completer completionHandle3 = (CallbackToFutureAdapter.Completer) this.arg1;
                imageCaptureSession.c();
                // The completer is optional; a null one skips completion after c() has run.
                if (completionHandle3 != null) {
                    completionHandle3.set(null);
                }
                return;
            case 6:
                Consumer surfaceConsumer = (Consumer) this.arg0;
                Surface surface = (Surface) this.arg1;
                // The consumer receives a new d_2 built from the surface, not the surface itself.
                surfaceConsumer.accept(new androidx.camera.core.d_2(4, surface));
                return;
            case 7:
                androidx.camera.core.impl.DeferrableSurface deferrable = (androidx.camera.core.impl.DeferrableSurface) this.arg0;
                String trace = (String) this.arg1;
                try {
                    // get() blocks this thread until the future finishes. A normal finish logs the
                    // termination through f with the decremented counter l and the current value
                    // of k.
                    deferrable.e.get();
                    deferrable.f("Surface terminated", androidx.camera.core.impl.DeferrableSurface.l.decrementAndGet(), androidx.camera.core.impl.DeferrableSurface.k.get());
                    return;
                } catch (Exception e) {
                    logging.Logger.error("DeferrableSurface", "Unexpected surface termination for " + deferrable + "\nStack Trace:\n" + trace);
                    synchronized (deferrable.a) {
                        boolean closed = deferrable.c;
                        int useCount = deferrable.b;
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrable, Boolean.valueOf(closed), Integer.valueOf(useCount)), e);
                    }
                }
            case 8:
                androidx.camera.view.PreviewView.a surfaceListener = (androidx.camera.view.PreviewView.a) this.arg0;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.arg1;
                // Forwards the request to onSurfaceRequested on the listener's enclosing view.
                surfaceListener.this$0.C.onSurfaceRequested(surfaceRequest);
                return;
            case 9:
                components.ResultHolder resultHolder = (components.ResultHolder) this.arg0;
                Provider listenableResult = (Provider) this.arg1;
                // Locks the holder so the null check and the add see the same state. While values
                // is null the provider is queued for later; once values exists, the provider is
                // resolved at once with get() and only its value is stored.
                synchronized (resultHolder) {
                    if (resultHolder.values == null) {
                        resultHolder.providers.add(listenableResult);
                    } else {
                        resultHolder.values.add(listenableResult.get());
                    }
                }
                return;
            default:
                com.google.firebase.messaging.f_2 processor = (com.google.firebase.messaging.f_2) this.arg0;
                TaskCompletionSource taskCompletion = (TaskCompletionSource) this.arg1;
                try {
                    // Any Exception from c() fails the task instead of escaping run, so the task
                    // is completed on both the success and the failure path.
                    Bitmap bitmap = processor.c();
                    taskCompletion.setResult(bitmap);
                    return;
                } catch (Exception e) {
                    taskCompletion.setException(e);
                    return;
                }
        }
    }
}
