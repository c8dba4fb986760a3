/*
 * Robolectric tests for camera control helpers that are driven by capture results. A dynamic proxy
 * stands in for the capture session: it logs every call by name and arguments and keeps the
 * request list passed to issueCaptureRequests, so tests can check exactly what reached the
 * session. Capture results are built with a chosen AE state and exposure compensation. Futures
 * made with CallbackToFutureAdapter show when each operation counts as done.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.p_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import camerax.ControlOperations;
import config.CaptureOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
    /**
     * Method names with their arguments, in call order, shared by every proxy made by session().
     */
    final List<Object> calls = new ArrayList<>();
    /**
     * The last list passed to issueCaptureRequests; other calls leave it as it was.
     */
    List<p_2> submitted;

    CaptureSession session() {
        return (CaptureSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{CaptureSession.class}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : Arrays.asList(a)));
            submitted = m.getName().equals("issueCaptureRequests") ? (List<p_2>) a[0] : submitted;
            // updateSession returns 7, the value the session-update test later matches a result
            // against; every other method returns null.
            return m.getName().equals("updateSession") ? 7L : null;
        });
    }

    /**
     * A null aeState leaves the AE state key out of the result.
     */
    static TotalCaptureResult result(Integer aeState, Integer ev) {
        TotalCaptureResultBuilder b = TotalCaptureResultBuilder.newBuilder();
        if (aeState != null) {
            b.set(CaptureResult.CONTROL_AE_STATE, aeState);
        }
        return b.set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, ev).build();
    }

    @Test
    public void exposureIndexCompletesOnlyOnSettledAeStateWithThatIndex() throws Exception {
        ExposureController controller = new ExposureController(Runnable::run);
        controller.active = true;
        ListenableFuture<Object> future = CallbackToFutureAdapter.getFuture(new ExposureAction(controller, 2));
        // Creating the future already sets the target index on the controller.
        assertEquals(2, controller.index);
        controller.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_SEARCHING, 2));
        // Searching with the right index and converged with the wrong index both leave the future
        // pending.
        controller.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_CONVERGED, 1));
        assertFalse(future.isDone());
        controller.onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_CONVERGED, 2));
        assertEquals(2, future.get());
        // Once matched, the listener is removed from the controller.
        assertTrue(controller.listeners.isEmpty());
        // Without an AE state the index alone decides; a locked AE state also counts as settled.
        assertEquals(-1, CallbackToFutureAdapter.getFuture(c -> new ExposureResultMatcher(-1, c).onCaptureResult(result(null, -1))).get());
        assertEquals(4, CallbackToFutureAdapter.getFuture(c -> new ExposureResultMatcher(4, c)
                .onCaptureResult(result(CaptureResult.CONTROL_AE_STATE_LOCKED, 4))).get());
        // With the controller inactive, a new request fails at once with CanceledException.
        controller.active = false;
        try {
            CallbackToFutureAdapter.getFuture(new ExposureAction(controller, 1)).get();
            throw new AssertionError();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof ControlOperations.CanceledException);
        }
    }

    @Test
    public void flushTaskAppliesCurrentStateOrUpdatesSession() {
        CaptureSession s = session();
        FlushTask apply = new FlushTask(s, 0);
        // The static state is set after creating the task but before run, so run applies the
        // current value 5.
        CaptureSession.stateHolder.state = 5;
        apply.run();
        // With 1 as the second argument, the task calls updateSession instead.
        new FlushTask(s, 1).run();
        assertEquals(Arrays.asList("applyState[5]", "updateSession"), calls);
    }

    @Test
    public void sessionUpdateCompletesOnResultOfThatUpdate() {
        // The callback set is static, so it is emptied first to count only this test's listener.
        CaptureSession.captureCallbacks.listeners.clear();
        CaptureSession s = session();
        ListenableFuture<Object> done = CallbackToFutureAdapter.getFuture(c -> {
            new DispatchTask(s, c).run();
            return "update";
        });
        // Running the task registered exactly one listener on the shared set.
        assertEquals(1, CaptureSession.captureCallbacks.listeners.size());
        request.CaptureRequestListener listener = CaptureSession.captureCallbacks.listeners.iterator().next();
        // A result made from 6 does not match the 7 that updateSession returned, so the future
        // stays pending.
        new DispatchTask(listener, new c_2(6)).run();
        assertFalse(done.isDone());
        new DispatchTask(listener, new c_2(7)).run();
        assertTrue(done.isDone());
        // Completing also unregisters the listener.
        assertTrue(CaptureSession.captureCallbacks.listeners.isEmpty());
    }

    @Test
    public void aePrecaptureFailsWhenInactiveElseSubmitsTrigger() throws Exception {
        StillCapturePipeline.AePreCaptureTask task = new StillCapturePipeline.AePreCaptureTask(new ControlImpl(session()));
        ListenableFuture<Object> inactive = CallbackToFutureAdapter.getFuture(new CallbackAdapter(task));
        // With metering inactive, the future completes at once and nothing reaches the session,
        // yet the precapture flag is set.
        assertTrue(inactive.isDone() && calls.isEmpty() && task.flags.precaptureTriggered);
        task.cameraControl.meteringControl.isActive = true;
        ListenableFuture<Object> active = CallbackToFutureAdapter.getFuture(new CallbackAdapter(task));
        // When active, exactly one session call is made.
        assertEquals(1, calls.size());
        p_2 request = submitted.get(0);
        // Template 1 is the preview template; the request uses the repeating surface and sets the
        // AE precapture trigger to start.
        assertEquals(1, request.templateType);
        assertTrue(request.useRepeatingSurface);
        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                ((androidx.camera.core.impl.b0_2) request.options).options.get(CaptureOptions.optionFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER)));
        c_2 result = new c_2(1);
        // The future completes with the result passed to the request's first callback.
        request.callbacks.get(0).onResult(result);
        assertEquals(result, active.get());
    }

    @Test
    public void compositeCallbackFansEventsOutInOrder() {
        List<String> seen = new ArrayList<>();
        CompositeSessionCallback composite = new CompositeSessionCallback(Arrays.asList(
                new CompositeSessionCallback.SessionCallbackAdapter(Arrays.asList(recorder("a", seen), recorder("b", seen))),
                new CompositeSessionCallback.SessionCallbackAdapter(Arrays.asList(recorder("c", seen))),
                new CompositeSessionCallback.SessionCallbackAdapter(new ArrayList<>())));
        // Wraps a null session, which is enough because the recorders ignore their argument.
        SessionCallbackBase base = new SessionCallbackBase(null);
        composite.onConfigured(base);
        // The recorders log nothing for a finished session, so it leaves no entry.
        composite.onSessionFinished(base);
        composite.onSurfacePrepared(base, null);
        // Each event reaches a, b and then c before the next event starts; the empty adapter adds
        // nothing.
        assertEquals(Arrays.asList("a configured", "b configured", "c configured", "a prepared", "b prepared", "c prepared"), seen);
    }

    static CameraCaptureSession.StateCallback recorder(String name, List<String> seen) {
        return new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession s) {
                seen.add(name + " configured");
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession s) {
                seen.add(name + " failed");
            }

            @Override
            public void onSurfacePrepared(CameraCaptureSession s, android.view.Surface surface) {
                seen.add(name + " prepared");
            }
        };
    }
}
