// Stand-in for the Mobile Ads SDK internal signal collectors (rt0): info suppliers d, e and tasks f, g.
package n6;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.tasks.Task;

public class rt0 {
    public final Supplier d;
    public final Supplier e;
    public final Task f;
    public final Task g;

    public rt0(Supplier d, Supplier e, Task f, Task g) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public interface Supplier {
        a2_2 zza();
    }
}
