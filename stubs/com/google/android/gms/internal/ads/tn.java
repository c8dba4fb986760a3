// Stand-in for the Mobile Ads SDK internal preconditions (tn).
package com.google.android.gms.internal.ads;

public final class tn {
    public static void g(Object value, Class<?> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
