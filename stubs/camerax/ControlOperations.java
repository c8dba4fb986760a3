// Stand-in for CameraX CameraControl.OperationCanceledException.
package camerax;

public final class ControlOperations {
    public static final class CanceledException extends Exception {
        public CanceledException(String message) {
            super(message);
        }
    }
}
