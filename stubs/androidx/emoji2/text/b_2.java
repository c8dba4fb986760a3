// Stand-in for emoji2 EmojiCompatInitializer.BackgroundDefaultLoader (package-private): the context it loads for.
package androidx.emoji2.text;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
