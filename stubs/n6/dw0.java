// Stand-in for the Mobile Ads SDK internal map builder (dw0).
package n6;

import com.google.android.gms.internal.ads.yn;

public final class dw0 {
    private final yn map = new yn();

    public void a(Object key, Object value) {
        this.map.put(key, value);
    }

    public yn b() {
        return this.map;
    }
}
