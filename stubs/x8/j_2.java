// Stand-in for the Realtime Database's QuerySpec (x8.j_2): a = path, b() = default query.
package x8;

import s8.i_2;

public class j_2 {
    public final i_2 a;
    private final x8.i_2 params;

    public j_2(i_2 path, x8.i_2 params) {
        this.a = path;
        this.params = params;
    }

    public static j_2 a(i_2 path) {
        return new j_2(path, x8.i_2.i);
    }

    public boolean b() {
        return this.params == x8.i_2.i;
    }
}
