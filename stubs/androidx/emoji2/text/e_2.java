// Stand-in for emoji2 EmojiCompatInitializer's load callback (package-private): passes the outcome on, then stops the
// loader's executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

public final class e_2 extends EmojiCompat.MetadataRepoLoaderCallback {
    final EmojiCompat.MetadataRepoLoaderCallback callback;
    final ThreadPoolExecutor executor;

    public e_2(b_2 loader, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo repo) {
        try {
            this.callback.onLoaded(repo);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            this.callback.onFailed(throwable);
        } finally {
            this.executor.shutdown();
        }
    }
}
