// Stand-in for the Realtime Database's FirebaseDatabase (n8.f_2): repo info a (the database's base URL), app b, repo c.
package n8;

import com.google.firebase.FirebaseApp;

import s8.n_2;

public class f_2 {
    public final String a;
    public final FirebaseApp b;
    public n_2 c;

    public f_2(FirebaseApp app, String repoInfo) {
        this.b = app;
        this.a = repoInfo;
    }
}
