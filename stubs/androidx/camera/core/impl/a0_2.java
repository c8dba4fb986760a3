// Stand-in for CameraX impl.MutableOptionsBundle (internal).
package androidx.camera.core.impl;

public final class a0_2 extends b0_2 {
    public static a0_2 B() {
        return new a0_2();
    }

    public void D(a_2 option, c_2 priority, Object value) {
        // Priority is ignored here, whereas CameraX resolves conflicting option priorities.
        this.options.put(option, value);
    }
}
