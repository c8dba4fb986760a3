// Stand-in for CameraX camera2 CaptureSession (internal): a session's lock, state, config and repeating request.
package app.camera;

import androidx.camera.core.impl.e0_2;

public class DefaultCaptureSession {
    public final Object sessionLock = new Object();
    public State state;
    public e0_2 sessionConfig;
    public e0_2 repeatingConfig;

    public void startRepeating(e0_2 config) {
        this.repeatingConfig = config;
    }

    public enum State { OPENED }
}
