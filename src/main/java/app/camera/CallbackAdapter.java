/*
 * Routes many one-method callback interfaces through a single object: each constructor stores one
 * target and a fixed kind number, and each interface method switches on kind to cast the target
 * back and act on it. attachCompleter hands a future's completer to a camera pipeline piece and
 * returns a debug tag. onComplete() drives activity navigation, and onComplete(Task) finishes a
 * bind request or cancels a scheduled future. execute runs store work for a synchronization guard,
 * analyze forwards frames, and onSessionConfigured restarts the repeating request. The only state
 * is the two final fields, set once per instance.
 */
package app.camera;

import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import androidx.activity.ComponentActivity;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.example.timerfacescan.free.Activity.CreationActivity;
import com.example.timerfacescan.free.Activity.DisplayVideoActivity;
import com.example.timerfacescan.free.Activity.MainActivity;
import com.example.timerfacescan.free.Activity.PreviewVideoActivity;
import com.example.timerfacescan.free.Activity.SaveActivity;
import com.example.timerfacescan.free.Activity.ScannerActivity;
import com.example.timerfacescan.free.Activity.SettingActivity;
import com.example.timerfacescan.free.Activity.StartActivity;
import com.example.timerfacescan.free.Activity.TrendingActivity;
import com.example.timerfacescan.free.AdsManager;
import com.warpscan.timewarpfilter.timewarpscan.facescan.timewarpscanner.R;

import camerax.ControlOperations;
import camerax.ResolutionDefaults;
import config.CaptureOptions;
import dispatch.EventDispatcher;
import interop.InteropControl;
import messaging.BindingConnection;
import messaging.ServiceBinder;
import persistence.MetricsStore;
import processing.JpegProcessor;
import scheduling.ContextRescheduler;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

/**
 * @brief Single callback object for many one-method interfaces; the constructor
 *        used decides which target is called.
 */
public final class CallbackAdapter implements
        CallbackToFutureAdapter.Resolver,
        BurstCallback.SequenceCallback,
        ImageAnalysis.Analyzer,
        androidx.camera.core.q_2.e_2,
        AdsManager.AdCallback,
        SynchronizationGuard.CriticalSection,
        OnCompleteListener,
        EventDispatcher.Listener
{
    /* Selects the target type and the branch each callback runs. */
    public final int kind;
    /**
     * The object every callback forwards to; each constructor pairs it with its own kind, so the
     * switches cast it without checking.
     */
    public final Object target;


    /**
     * Read by analyze, which forwards to this target without switching on kind.
     */
    public CallbackAdapter(ImageAnalysis.Analyzer holder) {
        this.kind = 4;
        this.target = holder;
    }

    /**
     * Read by onSessionConfigured, which also casts without switching on kind.
     */
    public CallbackAdapter(DefaultCaptureSession holder) {
        this.kind = 2;
        this.target = holder;
    }

    public CallbackAdapter(androidx.camera.core.l_2.g_2 holder) {
        this.kind = 5;
        this.target = holder;
    }

    public CallbackAdapter(JpegProcessor holder) {
        this.kind = 6;
        this.target = holder;
    }

    /**
     * Handled by the default branch of attachCompleter.
     */
    public CallbackAdapter(androidx.camera.view.e_2 holder) {
        this.kind = 7;
        this.target = holder;
    }

    /**
     * Kinds 8 to 16 are handled by onComplete() with no argument.
     */
    public CallbackAdapter(CreationActivity holder) {
        this.kind = 8;
        this.target = holder;
    }

    public CallbackAdapter(DisplayVideoActivity holder) {
        this.kind = 9;
        this.target = holder;
    }

    public CallbackAdapter(MainActivity.TrendingClickListener holder) {
        this.kind = 10;
        this.target = holder;
    }

    public CallbackAdapter(MainActivity.ScannerClickListener holder) {
        this.kind = 11;
        this.target = holder;
    }

    public CallbackAdapter(MainActivity.MoreTrendingClickListener holder) {
        this.kind = 12;
        this.target = holder;
    }

    public CallbackAdapter(PreviewVideoActivity holder) {
        this.kind = 13;
        this.target = holder;
    }

    public CallbackAdapter(SaveActivity holder) {
        this.kind = 14;
        this.target = holder;
    }

    public CallbackAdapter(SettingActivity holder) {
        this.kind = 15;
        this.target = holder;
    }

    public CallbackAdapter(StartActivity.StartClickListener holder) {
        this.kind = 16;
        this.target = holder;
    }

    /**
     * Kinds 17, 18 and 19 are handled by execute.
     */
    public CallbackAdapter(EventStore holder) {
        this.kind = 17;
        this.target = holder;
    }

    public CallbackAdapter(MetricsStore holder) {
        this.kind = 18;
        this.target = holder;
    }

    /**
     * Kinds 21 and 22 are handled by onComplete(Task).
     */
    public CallbackAdapter(ServiceBinder.BindRequest holder) {
        this.kind = 21;
        this.target = holder;
    }

    public CallbackAdapter(ScheduledFuture<?> holder) {
        this.kind = 22;
        this.target = holder;
    }

    public CallbackAdapter(EventDispatcher holder) {
        this.kind = 23;
        this.target = holder;
    }

    public CallbackAdapter(ContextRescheduler holder) {
        this.kind = 19;
        this.target = holder;
    }

    public CallbackAdapter(StillCapturePipeline.AePreCaptureTask holder) {
        this.kind = 0;
        this.target = holder;
    }

    public CallbackAdapter(StillCapturePipeline.ResultListener holder) {
        this.kind = 1;
        this.target = holder;
    }

    public CallbackAdapter(InteropControl holder) {
        this.kind = 3;
        this.target = holder;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Each branch returns a string that CallbackToFutureAdapter keeps only as a debug tag for
        // the future.
        switch (kind) {
            case 0 -> {
                StillCapturePipeline.AePreCaptureTask parent =
                        (StillCapturePipeline.AePreCaptureTask) target;
                MeteringControl state = parent.cameraControl.meteringControl;

                // When the camera is inactive, the future fails at once with CanceledException and
                // no request is sent.
                if (!state.isActive) {
                    // A null completer skips the failure report, but the flag below is still set.
                    if (completer != null) {
                        completer.setException(new ControlOperations.CanceledException("Camera is not active."));
                    }
                } else {
                    /* Single request on the repeating surface that starts the AE precapture sequence. */
                    androidx.camera.core.impl.p_2.a_2 aeTriggerRequestBuilder =
                            new androidx.camera.core.impl.p_2.a_2();
                    aeTriggerRequestBuilder.c = state.templateType;
                    aeTriggerRequestBuilder.e = true;
                    androidx.camera.core.impl.a0_2 exposure =
                            androidx.camera.core.impl.a0_2.B();
                    // The trigger is added as an OPTIONAL option whose value is
                    // CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    exposure.D(CaptureOptions.optionFor(
                                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                            androidx.camera.core.impl.r_2.c_2.OPTIONAL,
                            Integer.valueOf(CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START));
                    aeTriggerRequestBuilder.c(new CaptureOptions(androidx.camera.core.impl.b0_2.A(exposure)));
                    // PrecaptureCallback receives the completer, so the future resolves from that
                    // callback rather than here.
                    aeTriggerRequestBuilder.b(new PrecaptureCallback(state, completer));
                    // Wrapping the one request in a singleton list fits the list-taking submit
                    // method.
                    state.cameraControl.submitCaptureRequests(Collections.singletonList(
                            aeTriggerRequestBuilder.d()));
                }
                // Set on both paths, even when the camera was inactive and nothing was submitted.
                parent.flags.precaptureTriggered = true;
                return "AePreCapture";
            }
            // Only stores the completer; the listener resolves it later from its own code.
            case 1 -> {
                ((StillCapturePipeline.ResultListener) target).completer = completer;
                return "waitFor3AResult";
            }
            case 3 -> {
                InteropControl control = (InteropControl) target;
                // The options are applied on the control's executor, so the completer resolves
                // there, not on the calling thread.
                control.executor.execute(new AddOptionsTask(control, completer));
                return "addCaptureRequestOptions";
            }
            case 6 -> {
                JpegProcessor parent = (JpegProcessor) target;
                // Writing closeCompleter under the processor's lock keeps it consistent with other
                // code that takes the same lock; returning inside the block still releases the
                // lock.
                synchronized (parent.lock) {
                    parent.closeCompleter = completer;
                    return "YuvToJpegProcessor-close";
                }
            }
            // Any kind not listed above lands here and treats the target as the view passed to the
            // kind 7 constructor.
            default -> {
                ((androidx.camera.view.e_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }

    @Override
    public Size getDefaultTargetResolution() {
        // Passes the whole adapter instead of switching on kind.
        return ResolutionDefaults.defaultResolution(this);
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 8 -> {
                CreationActivity activity = (CreationActivity) target;
                // Throws NullPointerException right away if the adapter was built with a null
                // activity.
                Objects.requireNonNull(activity);
                // Resets the static tab views of MainActivity to show the popular tab as selected
                // and the draft tab as unselected before going back.
                MainActivity.popularTabIcon.setBackgroundResource(R.drawable.ic_select_popular_vid);
                MainActivity.draftTabIcon.setBackgroundResource(R.drawable.ic_unselect_my_draft);
                MainActivity.popularTabText.setTextColor(activity.getResources().getColor(R.color.white));
                MainActivity.draftTabText.setTextColor(activity.getResources().getColor(R.color.gray_color));
                // Back navigation runs after the tab reset, so the previous screen shows the reset
                // state.
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 9 -> {
                ComponentActivity activity = (DisplayVideoActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 10 -> {
                MainActivity.TrendingClickListener listener = (MainActivity.TrendingClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, TrendingActivity.class));
            }
            case 11 -> {
                MainActivity.ScannerClickListener listener = (MainActivity.ScannerClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, ScannerActivity.class));
            }
            // Opens the same screen as kind 10, from a different listener.
            case 12 -> {
                MainActivity.MoreTrendingClickListener listener = (MainActivity.MoreTrendingClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, TrendingActivity.class));
            }
            case 13 -> {
                ComponentActivity activity = (PreviewVideoActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 14 -> {
                ComponentActivity activity = (SaveActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            case 15 -> {
                ComponentActivity activity = (SettingActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            // Kind 16 opens MainActivity; any other kind not listed above also reaches this cast.
            default -> {
                StartActivity.StartClickListener listener = (StartActivity.StartClickListener) target;
                listener.activity.startActivity(new Intent(listener.activity, MainActivity.class));
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task argument is not read; every kind only ends or cancels its target.
        switch (kind) {
            case 21 -> {
                ServiceBinder.BindRequest request = (ServiceBinder.BindRequest) target;
                int mode = BindingConnection.mode;
                request.finish();
            }
            // cancel(false) lets a run already in progress finish and only stops runs that have
            // not started.
            default -> ((ScheduledFuture<?>) target).cancel(false);
        }
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 17 -> {
                // The store's result is returned as the critical section's result.
                return ((EventStore) target).cleanUp();
            }
            case 18 -> {
                return ((MetricsStore) target).resetMetrics();
            }
            // Kind 19: loads every active transport context and calls schedule once for each with
            // 1 as the second argument, so three contexts mean three calls; the result is null.
            default -> {
                ContextRescheduler rescheduler = (ContextRescheduler) target;
                for (TransportContext context : rescheduler.eventStore.loadActiveContexts()) {
                    rescheduler.workScheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void analyze(ImageProxy image) {
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) target;
        ImageAnalysis.Defaults defaults = ImageAnalysis.DEFAULT_CONFIG;
        // The image is not closed here, so the wrapped analyzer must close it.
        analyzer.analyze(image);
    }

    /**
     * The session, int and boolean arguments are not read.
     */
    public void onSessionConfigured(CameraCaptureSession ignored, int ignoredInt, boolean ignoredBool) {
        DefaultCaptureSession t = (DefaultCaptureSession) target;
        // Checking the state and starting under sessionLock means code that also takes that lock
        // cannot change the state in between.
        synchronized (t.sessionLock) {
            // A session in any state other than OPENED gets no repeating request.
            if (t.state == DefaultCaptureSession.State.OPENED) {
                t.startRepeating(t.sessionConfig);
            }
        }
    }
}
