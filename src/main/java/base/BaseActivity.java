package base;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class BaseActivity extends AppCompatActivity {
    private RequestQueue queue;

    /** This screen's Volley queue; its disk cache keeps to its own folder, as it deletes files it cannot read. */
    public RequestQueue requestQueue() {
        if (this.queue == null) {
            this.queue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            this.queue.start();
        }
        return this.queue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the queue's threads with the screen.
        if (this.queue != null) this.queue.stop();
    }
}
