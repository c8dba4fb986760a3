package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AdsClientBase extends BaseGmsClient {
    public AdsClientBase(Context context, Looper looper, int i, BaseGmsClient.BaseConnectionCallbacks callback, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        // The final constructor argument is always passed as null.
        super(context, looper, i, callback, connectionFailedListener, null);
    }
}
