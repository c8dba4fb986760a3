// Stand-in for the Mobile Ads SDK internal immutable list (xn); t is the empty list.
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.Collections;

import n6.kv0;

public class xn extends kv0 {
    public static final kv0 t = new xn(Collections.emptyList());

    public xn(Collection<?> items) {
        super(items);
    }
}
