// Stand-in for the Mobile Ads SDK internal immutable map (yn).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class yn extends HashMap<Object, Object> {
}
