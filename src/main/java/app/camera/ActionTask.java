/*
 * Packs one of seven deferred callbacks into a Runnable so that it can be handed to an executor.
 * Each constructor stores its three arguments in arg0 to arg2 and fixes stateCode. run switches on
 * that code, casts the arguments back and performs the matching step. The steps are: registering a
 * capture listener with its executor, forwarding a prepared surface, swapping an item in a capture
 * queue, starting emoji metadata loading, handling an intent and completing a task, and delivering
 * a retrofit failure or response. All state is fixed at construction, and nothing is shared
 * between instances.
 */
package app.camera;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;

import http.CallAdapters.CallHandle.CallbackWrapper;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ActionTask implements Runnable {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Selects the branch of run. It must agree with the types stored in the argument fields,
     * because run casts them without checking.
     */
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

    public ActionTask(androidx.emoji2.text.b_2 configInstance, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor threadPoolExecutor) {
        this.stateCode = 3;
        this.arg0 = configInstance;
        this.arg1 = callback;
        this.arg2 = threadPoolExecutor;
    }

    public ActionTask(EnhancedIntentService shareTask, Intent intent, TaskCompletionSource completion) {
        this.stateCode = 4;
        this.arg0 = shareTask;
        this.arg1 = intent;
        this.arg2 = completion;
    }

    /**
     * Differs from the next constructor only in the type of the third argument: a Throwable gives
     * code 5, the failure delivery.
     */
    public ActionTask(CallbackWrapper callbackWrapper, Callback handle, Throwable th) {
        this.stateCode = 5;
        this.arg0 = callbackWrapper;
        this.arg1 = handle;
        this.arg2 = th;
    }

    /**
     * A Response gives code 6, which run reaches through its default branch.
     */
    public ActionTask(CallbackWrapper callbackWrapper, Callback handle, Response response) {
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
                // Adds the listener and then records which executor it should be called on, keyed
                // by the listener itself.
                captureCallbacks.listeners.add(captureRequestListener);
                captureCallbacks.executors.put(captureRequestListener, executor);
                return;
            case 1:
                device.SessionCallbacks.CaptureSessionHolder captureSessionHolder = (device.SessionCallbacks.CaptureSessionHolder) this.arg0;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.arg1;
                Surface surface = (Surface) this.arg2;
                captureSessionHolder.callback.onSurfacePrepared(cameraCaptureSession, surface);
                return;
            case 2:
                request.CaptureQueue captureQueue = (request.CaptureQueue) this.arg0;
                request.CaptureQueue.CaptureQueueItem captureQueueItem = (request.CaptureQueue.CaptureQueueItem) this.arg1;
                request.CaptureQueue.CaptureQueueItem captureQueueItem2 = (request.CaptureQueue.CaptureQueueItem) this.arg2;
                // A null old item skips the removal, so this step becomes a plain add of the new
                // item.
                if (captureQueueItem != null) {
                    captureQueue.items.remove(captureQueueItem);
                }
                captureQueue.items.add(captureQueueItem2);
                return;
            case 3:
                androidx.emoji2.text.b_2 initializer = (androidx.emoji2.text.b_2) this.arg0;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) this.arg1;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg2;
                // Runs before the try, so a null initializer throws a NullPointerException instead
                // of being reported through callback.onFailed.
                Objects.requireNonNull(initializer);
                try {
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.c_2.a(initializer.a);
                    if (config != null) {
                        androidx.emoji2.text.i_2.b_2 emojiProcessor = (androidx.emoji2.text.i_2.b_2) config.a;
                        synchronized (emojiProcessor.d) {
                            emojiProcessor.f = threadPoolExecutor;
                        }
                        // On success the initializer, callback and pool are handed on to e_2, and
                        // this step returns without shutting the pool down.
                        config.a.a(new androidx.emoji2.text.e_2(initializer, callback, threadPoolExecutor));
                        return;
                    }
                    // A null lookup result is thrown inside the try, so it is caught below and
                    // ends the same way as any other failure.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 4:
                EnhancedIntentService shareTask = (EnhancedIntentService) this.arg0;
                Intent intent = (Intent) this.arg1;
                TaskCompletionSource completion = (TaskCompletionSource) this.arg2;
                // Runs before the try, so a null service throws without completing the source.
                Objects.requireNonNull(shareTask);
                try {
                    shareTask.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            case 5:
                CallbackWrapper callbackWrapper = (CallbackWrapper) this.arg0;
                Callback handle = (Callback) this.arg1;
                Throwable throwable = (Throwable) this.arg2;
                // Reports the stored Throwable against the wrapper's outer call handle, the same
                // handle the response path below passes.
                handle.onFailure(callbackWrapper.this$0, throwable);
                return;
            default:
                CallbackWrapper callbackWrapper2 = (CallbackWrapper) this.arg0;
                Callback handle2 = (Callback) this.arg1;
                Response responseHolder = (Response) this.arg2;
                // Cancellation is checked when this task runs, not when the response arrived. For
                // example, if the call is canceled after the response came in but before the
                // executor runs this task, the callback gets onFailure with
                // IOException("Canceled") instead of onResponse.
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
