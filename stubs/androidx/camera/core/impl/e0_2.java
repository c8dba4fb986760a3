// Stand-in for CameraX impl.SessionConfig (internal).
package androidx.camera.core.impl;

public final class e0_2 {
}
