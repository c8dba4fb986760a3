// Stand-in for CameraX impl.Config (internal): Option (a_2), OptionPriority (c_2), OptionMatcher (b_2).
package androidx.camera.core.impl;

public interface r_2 {
    record a_2(String id) {
    }

    enum c_2 { OPTIONAL }

    interface b_2 {
    }
}
