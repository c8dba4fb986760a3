// Stand-in for the Mobile Ads SDK's AdLoader request task (f5.l_2): sends the request through the loader.
package f5;

import android.os.RemoteException;

import m5.o_2;

public class l_2 implements Runnable {
    private final c_2 loader;
    private final o_2 request;

    public l_2(c_2 loader, o_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            this.loader.c.t0(this.loader.a.a(this.loader.b, this.request));
        } catch (RemoteException e) {
            n6.tp.e("Failed to load ad.", e);
        }
    }
}
