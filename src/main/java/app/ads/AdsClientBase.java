/*
 * Base for ads service clients built on BaseGmsClient; the constructor forwards every argument to
 * the parent unchanged and adds null as its final argument.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class AdsClientBase extends BaseGmsClient {
    public AdsClientBase(Context context, Looper looper, int serviceId, BaseGmsClient.BaseConnectionCallbacks callback, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, callback, connectionFailedListener, null);
    }
}
