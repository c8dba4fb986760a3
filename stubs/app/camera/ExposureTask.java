// Stand-in for CameraX ExposureControl.setExposureCompensationIndex's task: sets the index, then waits for a matching result.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerax.ControlOperations;

public final class ExposureTask implements Runnable {
    final ExposureController controller;
    final CallbackToFutureAdapter.Completer completer;
    final int index;

    public ExposureTask(ExposureController controller, CallbackToFutureAdapter.Completer completer, int index) {
        this.controller = controller;
        this.completer = completer;
        this.index = index;
    }

    @Override
    public void run() {
        if (!this.controller.active) {
            this.completer.setException(new ControlOperations.CanceledException("Camera is not active."));
            return;
        }
        // Unlike CameraX, an earlier pending request is not cancelled and no session config update
        // is started.
        this.controller.index = this.index;
        this.controller.listeners.add(new ExposureResultMatcher(this.index, this.completer));
    }
}
