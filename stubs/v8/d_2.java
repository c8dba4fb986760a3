// Stand-in for the Realtime Database's ParsedUrl (v8.d_2): a = repo info (base URL), b = path.
package v8;

import s8.i_2;

public class d_2 {
    public final String a;
    public final i_2 b;

    public d_2(String repoInfo, i_2 path) {
        this.a = repoInfo;
        this.b = path;
    }
}
