// Stand-in for CameraX impl.CameraCaptureResult (internal): a capture result tagged with its session update id.
package androidx.camera.core.impl;

public class c_2 {
    public final long sessionUpdateId;

    public c_2(long sessionUpdateId) {
        this.sessionUpdateId = sessionUpdateId;
    }
}
