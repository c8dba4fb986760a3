// Stand-in for a CameraX internal class with a nested callback holder (g_2).
package androidx.camera.core;

public final class l_2 {
    public static final class g_2 {
    }
}
