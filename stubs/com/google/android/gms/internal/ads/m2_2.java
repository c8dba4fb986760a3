// Stand-in for the Mobile Ads SDK internal objects helper (m2_2).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class m2_2 {
    public static boolean b(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
