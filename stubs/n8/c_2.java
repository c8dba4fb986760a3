// Stand-in for the Realtime Database's DatabaseReference (n8.c_2): repo a, path b, query params c.
package n8;

import s8.i_2;
import s8.n_2;

public class c_2 {
    public final n_2 a;
    public final i_2 b;
    public final x8.i_2 c = x8.i_2.i;

    public c_2(n_2 repo, i_2 path) {
        this.a = repo;
        this.b = path;
    }
}
