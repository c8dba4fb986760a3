// Stand-in for the Realtime Database's FirebaseDatabaseComponent (n8.g_2): one database per base URL of the app.
package n8;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    private final FirebaseApp app;
    private final Map<String, f_2> instances = new HashMap<>();

    public g_2(FirebaseApp app) {
        this.app = app;
    }

    public synchronized f_2 a(String repoInfo) {
        f_2 database = this.instances.get(repoInfo);
        if (database == null) {
            database = new f_2(this.app, repoInfo);
            this.instances.put(repoInfo, database);
        }
        return database;
    }
}
