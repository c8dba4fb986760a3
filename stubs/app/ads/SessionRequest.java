// Stand-in for the Mobile Ads SDK internal session singleton: its settings store and clock.
package app.ads;

import com.google.android.gms.ads.internal.util.l_2;

import java.util.function.Supplier;

public final class SessionRequest {
    public static final SessionRequest INSTANCE = new SessionRequest();
    private final l_2 settings = new l_2(null);
    public Supplier<Object> settingsFactory = () -> this.settings;
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long now();
    }
}
