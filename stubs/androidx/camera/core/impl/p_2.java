// Stand-in for CameraX impl.CaptureConfig (internal) and its Builder (a_2): template, options, capture callbacks.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

import request.CaptureRequestListener;

public final class p_2 {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final r_2 options;
    public final List<CaptureRequestListener> callbacks;

    p_2(a_2 builder) {
        this.templateType = builder.c;
        this.useRepeatingSurface = builder.e;
        this.options = b0_2.A(builder.options);
        this.callbacks = new ArrayList<>(builder.callbacks);
    }

    public static final class a_2 {
        public int c = -1;
        public boolean e;
        final a0_2 options = a0_2.B();
        final List<CaptureRequestListener> callbacks = new ArrayList<>();

        public void c(r_2 config) {
            // Overwrites any option with the same key, while CameraX merges multi-value options
            // and keeps each option's priority.
            this.options.options.putAll(((b0_2) config).options);
        }

        public void b(CaptureRequestListener callback) {
            this.callbacks.add(callback);
        }

        public p_2 d() {
            return new p_2(this);
        }
    }
}
