// Stand-in for the Play measurement internal host (l_2): collection status, default, logger.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class l_2 {
    public boolean A;
    public Boolean enabled;
    public boolean collecting;
    private final Logger logger = new Logger();

    // Actual status: the explicit setting when there is one, else the default.
    public boolean e() {
        return this.enabled != null ? this.enabled : this.A;
    }

    public boolean b() {
        return this.A;
    }

    public Logger I() {
        return this.logger;
    }

    public void apply() {
        this.collecting = this.e();
    }

    public static final class Logger {
        public final Level o = new Level(Log.DEBUG);
        public final Level l = new Level(Log.WARN);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void b(String message, Object arg) {
            Log.println(this.priority, "Measurement", message + ": " + arg);
        }

        public void c(String message, Object arg1, Object arg2) {
            Log.println(this.priority, "Measurement", message + ": " + arg1 + ", " + arg2);
        }
    }
}
