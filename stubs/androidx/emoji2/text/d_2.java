// Stand-in for emoji2 EmojiCompat (its Config, c_2, with the metadata loader a; the loader field is not public).
package androidx.emoji2.text;

public final class d_2 {
    public static class c_2 {
        public final i_2.b_2 a;

        public c_2(i_2.b_2 loader) {
            this.a = loader;
        }
    }
}
