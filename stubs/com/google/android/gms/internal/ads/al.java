// Stand-in for the Mobile Ads SDK internal ad response (al): t.c is the raw response body.
package com.google.android.gms.internal.ads;

public class al {
    public final Body t;

    public al(String body) {
        this.t = new Body(body);
    }

    public static final class Body {
        public final String c;

        public Body(String c) {
            this.c = c;
        }
    }
}
