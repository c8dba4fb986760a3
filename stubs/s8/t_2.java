// Stand-in for the Realtime Database's RepoManager (s8.t_2): a() creates the repo for a database.
package s8;

import com.google.firebase.FirebaseApp;

import n8.f_2;

public class t_2 {
    public static n_2 a(FirebaseApp app, String repoInfo, f_2 database) {
        return new n_2(repoInfo);
    }
}
