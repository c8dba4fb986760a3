// Stand-in for the Mobile Ads SDK's fallback loader builder (client.t1_2).
package com.google.android.gms.ads.internal.client;

public class t1_2 {
}
