// Stand-in for CameraX impl.DeferrableSurface (internal): a surface whose termination future completes once it is
// closed and no longer used; then the DispatchTask logs it and lowers the surface count.
package androidx.camera.core.impl;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicInteger;

import app.camera.DispatchTask;

public class DeferrableSurface {
    public static final AtomicInteger k = new AtomicInteger();
    public static final AtomicInteger l = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public final ListenableFuture<Void> e;
    CallbackToFutureAdapter.Completer<Void> termination;

    public DeferrableSurface() {
        this.e = CallbackToFutureAdapter.getFuture(completer -> {
            this.termination = completer;
            return "DeferrableSurface-termination(" + this + ")";
        });
        // Logs every creation here, while CameraX logs and tracks surface counts only when debug
        // logging is on for its tag.
        f("Surface created", l.incrementAndGet(), k.get());
        this.e.addListener(new DispatchTask(this, Log.getStackTraceString(new Exception())), Runnable::run);
    }

    public void close() {
        synchronized (this.a) {
            if (!this.c) {
                this.c = true;
                if (this.b == 0) {
                    this.termination.set(null);
                }
            }
        }
    }

    public void f(String message, int total, int used) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
