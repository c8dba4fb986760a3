// Stand-in for CameraX camera2 Camera2CapturePipeline (internal).
package app.camera;

public final class CapturePipeline {
    public static class CaptureTask {
    }
}
