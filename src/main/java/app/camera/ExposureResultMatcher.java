/*
 * Watches capture results until one shows the requested exposure compensation in effect, then
 * completes a future with that value.
 */
package app.camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ExposureResultMatcher implements CaptureSession.CaptureResultListener {
    public final CallbackToFutureAdapter.Completer handle;
    public final int value;

    public ExposureResultMatcher(int value, CallbackToFutureAdapter.Completer handle) {
        this.value = value;
        this.handle = handle;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult result) {
        // Example with expected 2: an AE state of CONVERGED, LOCKED or FLASH_REQUIRED with
        // compensation 2 completes the future with 2 and returns true. Any other AE state, or a
        // compensation of 1, returns false and waits for the next result. When the AE state is
        // absent, only a compensation of 2 is required.
        int expected = this.value;
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer compensation = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        if (aeState != null && compensation != null) {
            int state = aeState.intValue();
            if ((state != CaptureResult.CONTROL_AE_STATE_CONVERGED && state != CaptureResult.CONTROL_AE_STATE_LOCKED && state != CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED) || compensation.intValue() != expected) {
                return false;
            }
        } else if (compensation == null || compensation.intValue() != expected) {
            return false;
        }
        // The future is set before true is returned, so the match is recorded even if the caller
        // stops listening at once.
        handle.set(Integer.valueOf(expected));
        return true;
    }
}
