package app.camera;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.emoji2.text.EmojiCompatInitializer;

import http.CallAdapters.CallHandle.CallbackWrapper;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Tagged three-argument Runnable. The code set in each constructor, not the constructor's position
 * in the file, decides the branch in run.
 */
public final class ActionTask implements Runnable {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int stateCode;

    public ActionTask(CaptureSession captureSession, Executor executor, request.CaptureRequestListener captureRequestListener) {
        this.stateCode = 0;
        this.arg0 = captureSession;
        this.arg1 = executor;
        this.arg2 = captureRequestListener;
    }

    public ActionTask(request.CaptureQueue captureQueue, request.CaptureQueue.CaptureQueueItem captureQueueItem, request.CaptureQueue.CaptureQueueItem captureQueueItem2) {
        this.stateCode = 2;
        this.arg0 = captureQueue;
        this.arg1 = captureQueueItem;
        this.arg2 = captureQueueItem2;
    }

    public ActionTask(device.SessionCallbacks.CaptureSessionHolder sessionHolder, CameraCaptureSession cameraCaptureSession, Surface surface) {
        this.stateCode = 1;
        this.arg0 = sessionHolder;
        this.arg1 = cameraCaptureSession;
        this.arg2 = surface;
    }

    public ActionTask(EmojiCompatInitializer.b_2 configInstance, androidx.emoji2.text.d_2.h_2 callback, ThreadPoolExecutor threadPoolExecutor) {
        this.stateCode = 3;
        this.arg0 = configInstance;
        this.arg1 = callback;
        this.arg2 = threadPoolExecutor;
    }

    public ActionTask(dispatch.ShareTask shareTask, Intent intent, tasks.TaskCompletion data) {
        this.stateCode = 4;
        this.arg0 = shareTask;
        this.arg1 = intent;
        this.arg2 = data;
    }

    public ActionTask(CallbackWrapper callbackWrapper, http.CallbackHandle handle, Throwable th) {
        this.stateCode = 5;
        this.arg0 = callbackWrapper;
        this.arg1 = handle;
        this.arg2 = th;
    }

    public ActionTask(CallbackWrapper callbackWrapper, http.CallbackHandle handle, http.ResponseHolder response) {
        this.stateCode = 6;
        this.arg0 = callbackWrapper;
        this.arg1 = handle;
        this.arg2 = response;
    }

    @Override
    public void run() {
        switch (this.stateCode) {
            case 0:
                CaptureSession captureSession = (CaptureSession) this.arg0;
                Executor executor = (Executor) this.arg1;
                request.CaptureRequestListener captureRequestListener = (request.CaptureRequestListener) this.arg2;
                CaptureSession.CaptureCallbacks captureCallbacks = captureSession.captureCallbacks;
                // The listener and its executor are registered together, with the executor keyed
                // by the listener.
                captureCallbacks.listeners.add(captureRequestListener);
                captureCallbacks.executors.put(captureRequestListener, executor);
                return;
            case 1:
                device.SessionCallbacks.CaptureSessionHolder captureSessionHolder = (device.SessionCallbacks.CaptureSessionHolder) this.arg0;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.arg1;
                Surface surface = (Surface) this.arg2;
                device.CameraSessionHelper.onSurfacePrepared(captureSessionHolder.callback, cameraCaptureSession, surface);
                return;
            case 2:
                request.CaptureQueue captureQueue = (request.CaptureQueue) this.arg0;
                request.CaptureQueue.CaptureQueueItem captureQueueItem = (request.CaptureQueue.CaptureQueueItem) this.arg1;
                request.CaptureQueue.CaptureQueueItem captureQueueItem2 = (request.CaptureQueue.CaptureQueueItem) this.arg2;
                // Replaces the old item if it is present and appends the new one at the end, so a
                // replacement moves to the back. A null old item makes this a plain add.
                if (captureQueueItem != null) {
                    captureQueue.items.remove(captureQueueItem);
                }
                captureQueue.items.add(captureQueueItem2);
                return;
            case 3:
                EmojiCompatInitializer.b_2 initializer = (EmojiCompatInitializer.b_2) this.arg0;
                androidx.emoji2.text.d_2.h_2 callback = (androidx.emoji2.text.d_2.h_2) this.arg1;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg2;
                Objects.requireNonNull(initializer);
                try {
                    // A null config is turned into an exception so the catch below reports it. On
                    // success the executor is handed to the processor under its lock d for
                    // loading.
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.c_2.a(initializer.a);
                    if (config != null) {
                        androidx.emoji2.text.i_2.b_2 emojiProcessor = (androidx.emoji2.text.i_2.b_2) config.a;
                        synchronized (emojiProcessor.d) {
                            emojiProcessor.f = threadPoolExecutor;
                        }
                        config.a.a(new androidx.emoji2.text.e_2(initializer, callback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    callback.a(th);
                    // On any failure the callback is told first, then the executor is shut down,
                    // since no load will use it.
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                dispatch.ShareTask shareTask = (dispatch.ShareTask) this.arg0;
                Intent intent = (Intent) this.arg1;
                tasks.TaskCompletion data = (tasks.TaskCompletion) this.arg2;
                Objects.requireNonNull(shareTask);
                try {
                    shareTask.handle(intent);
                    return;
                } finally {
                    data.task.setResult(null);
                }
            case 5:
                CallbackWrapper callbackWrapper = (CallbackWrapper) this.arg0;
                http.CallbackHandle handle = (http.CallbackHandle) this.arg1;
                Throwable throwable = (Throwable) this.arg2;
                handle.onFailure(callbackWrapper.this$0, throwable);
                return;
            default:
                CallbackWrapper callbackWrapper2 = (CallbackWrapper) this.arg0;
                http.CallbackHandle handle2 = (http.CallbackHandle) this.arg1;
                http.ResponseHolder responseHolder = (http.ResponseHolder) this.arg2;
                // Cancellation is checked at delivery time. A call cancelled after its response
                // arrived reports IOException("Canceled") instead of the response.
                boolean canceled = callbackWrapper2.this$0.call.isCanceled();
                http.CallAdapters.CallHandle callHandle = callbackWrapper2.this$0;
                if (canceled) {
                    handle2.onFailure(callHandle, new IOException("Canceled"));
                    return;
                } else {
                    handle2.onResponse(callHandle, responseHolder);
                    return;
                }
        }
    }
}
