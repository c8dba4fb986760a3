package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.b_2;

public abstract class AdsClientBase extends b_2 {
    public AdsClientBase(Context context, Looper looper, int i, b_2.a_2 callback, b_2.b_3 connectionFailedListener) {
        // The final constructor argument is always passed as null.
        super(context, looper, i, callback, connectionFailedListener, null);
    }
}
