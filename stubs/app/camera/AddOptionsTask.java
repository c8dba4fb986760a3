// Stand-in for CameraX Camera2CameraControl.updateConfig (internal): applies the options through a session update.
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import interop.InteropControl;

public final class AddOptionsTask implements Runnable {
    final InteropControl control;
    final CallbackToFutureAdapter.Completer completer;

    public AddOptionsTask(InteropControl control, CallbackToFutureAdapter.Completer completer) {
        this.control = control;
        this.completer = completer;
    }

    @Override
    public void run() {
        new DispatchTask(this.control.session, this.completer).run();
    }
}
