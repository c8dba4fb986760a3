// Stand-in for the Mobile Ads SDK internal signals loader: host context, ad key, options and error reporter.
package app.ads;

import android.content.Context;

import java.util.Locale;

public class AdSignalsLoader {
    public final Host host;
    public final Object key;
    public final Object options;
    public final ErrorReporter errorReporter;

    public AdSignalsLoader(Context context, Object key, Object options, ErrorReporter errorReporter) {
        this.host = new Host(context);
        this.key = key;
        this.options = options;
        this.errorReporter = errorReporter;
    }

    public static String normalizeKey(Object key) {
        return String.valueOf(key).trim().toLowerCase(Locale.ROOT);
    }

    public static final class Host {
        public final Context context;

        Host(Context context) {
            this.context = context;
        }
    }

    public interface ErrorReporter {
        void report(int code, long elapsedMs, Throwable error);
    }
}
