// Stand-in for the Realtime Database's Repo (s8.n_2), a small working replacement: l() runs tasks on the repo's
// thread; a() reads the registration's node once as JSON over HTTP (<base URL><path>.json, the REST form) and hands
// it, or the failure, to the listener on the main thread.
package s8;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import n8.a_2;
import n8.b_2;

public class n_2 {
    private final String baseUrl;
    private final Executor runLoop = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RunLoop");
        t.setDaemon(true);
        return t;
    });

    public n_2(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void l(Runnable task) {
        this.runLoop.execute(task);
    }

    public void a(l0_2 registration) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(this.baseUrl + registration.e().a + ".json").openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + c.getResponseCode());
            JsonElement json;
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(in);
            }
            main.post(() -> registration.listener.b(new a_2(json)));
        } catch (IOException | JsonParseException e) {
            main.post(() -> registration.listener.a(new b_2(e.toString())));
        }
    }
}
