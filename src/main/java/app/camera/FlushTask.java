/*
 * Runs one of two session steps on an executor: code 0 reapplies the state currently held in
 * stateHolder, and any other code calls updateSession.
 */
package app.camera;

public final class FlushTask implements Runnable {
    public final CaptureSession owner;
    public final int stateCode;

    public FlushTask(CaptureSession captureSession, int stateCode) {
        this.stateCode = stateCode;
        this.owner = captureSession;
    }

    @Override
    public void run() {
        switch (this.stateCode) {
            case 0:
                CaptureSession captureSession = this.owner;
                captureSession.applyState(captureSession.stateHolder.state);
                return;
            default:
                this.owner.updateSession();
                return;
        }
    }
}
