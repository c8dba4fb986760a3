// Stand-in for the Mobile Ads SDK's background executor holder (n6.np).
package n6;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class np {
    public static final Executor b = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AdsLoader");
        t.setDaemon(true);
        return t;
    });
}
