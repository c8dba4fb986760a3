// Stand-in for CameraX impl.utils.executor.CameraXExecutors.directExecutor() (internal): runs on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class ThreadPool {
    static final Executor INSTANCE = Runnable::run;

    public static Executor instance() {
        return INSTANCE;
    }
}
