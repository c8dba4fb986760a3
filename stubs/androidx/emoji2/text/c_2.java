// Stand-in for emoji2 DefaultEmojiCompatConfig: a config that loads the emoji font from the system font provider, or
// null when the device has none.
package androidx.emoji2.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static d_2.c_2 a(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                try {
                    List<byte[]> signatures = new ArrayList<>();
                    for (Signature signature : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                        signatures.add(signature.toByteArray());
                    }
                    return new d_2.c_2(new i_2.b_2(context, new FontRequest(provider.authority, provider.packageName,
                            "emojicompat-emoji-font", Collections.singletonList(signatures))));
                } catch (PackageManager.NameNotFoundException e) {
                    // Returns null without logging, while emoji2 logs the exception before
                    // returning null.
                    return null;
                }
            }
        }
        return null;
    }
}
