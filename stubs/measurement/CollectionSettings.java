// Stand-in for the Play measurement internal data-collection setter: applies the state to its host.
package measurement;

import com.google.android.gms.measurement.internal.l_2;

public class CollectionSettings {
    public final Object host;

    public CollectionSettings(l_2 host) {
        this.host = host;
    }

    public void applyState() {
        ((l_2) this.host).apply();
    }
}
