// Stand-in for CameraX impl.OptionsBundle (internal): an immutable set of config options.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class b0_2 implements r_2 {
    public final Map<a_2, Object> options = new LinkedHashMap<>();

    b0_2() {
    }

    protected b0_2(r_2 config) {
        this.options.putAll(((b0_2) config).options);
    }

    public static b0_2 A(r_2 config) {
        return new b0_2(config);
    }
}
