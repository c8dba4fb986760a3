// Stand-in for a CameraX internal owner of capture state.
package capture;

public final class CaptureState {
    public static class CaptureStateOwner {
    }
}
