// Stand-in for the Mobile Ads SDK's IAdLoader (unnamed in the app): t0 sends a load request.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface u_2 {
    void t0(Object request) throws RemoteException;
}
