// Stand-in for emoji2 FontRequestEmojiCompatConfig (its FontRequestMetadataLoader, b_2: lock d, executor f): fetches
// the font on the executor and reads its emoji metadata.
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final class b_2 {
        public final Object d = new Object();
        public Executor f;
        final Context context;
        final FontRequest request;

        b_2(Context context, FontRequest request) {
            this.context = context.getApplicationContext();
            this.request = request;
        }

        public void a(e_2 callback) {
            Executor executor;
            synchronized (this.d) {
                executor = this.f;
            }
            // A null executor throws here, where emoji2 creates its own.
            executor.execute(() -> {
                try {
                    // Fetch status and font result codes go unchecked; emoji2 fails the load on
                    // either being nonzero.
                    FontsContractCompat.FontInfo[] fonts = FontsContractCompat.fetchFonts(this.context, null, this.request).getFonts();
                    if (fonts == null || fonts.length == 0) {
                        throw new RuntimeException("fetchFonts failed");
                    }
                    Typeface typeface = TypefaceCompat.createFromFontInfo(this.context, null, fonts, Typeface.NORMAL);
                    callback.onLoaded(MetadataRepo.create(typeface, TypefaceCompatUtil.mmap(this.context, null, fonts[0].getUri())));
                } catch (Throwable t) {
                    callback.onFailed(t);
                }
            });
        }
    }
}
