// Stand-in for a CameraX capture pipeline (internal): c() closes it; e_2 is one of its listener types.
package androidx.camera.core;

public class q_2 {
    public boolean closed;

    public void c() {
        this.closed = true;
    }

    public interface e_2 {
    }
}
