// Stand-in for CameraX camera2 SynchronizedCaptureSessionOpener (internal).
package app.camera;

public interface SessionOpener {
}
