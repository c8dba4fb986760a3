/*
 * Robolectric test of a Volley request queue subclass across restarts. A request added before the
 * queue runs waits and is served once restart starts the dispatchers. A second restart replaces
 * the dispatcher threads while sequence numbers keep counting. Responses are delivered on the main
 * looper, so the test idles it while polling.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
    private final List<String> got = new ArrayList<>();

    private void awaitResponses(int n) throws InterruptedException {
        // Polls up to 1000 times 10 ms, about 10 seconds, and idles the main looper each time so
        // posted deliveries run.
        for (int i = 0; i < 1000 && got.size() < n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addThenRestartServesQueuedAndNewRequests() throws Exception {
        // The network stub echoes the URL in the body; four network dispatchers are used.
        RequestQueue queue = new RequestQueue(new NoCache(), r -> new NetworkResponse(("body " + r.getUrl()).getBytes()), 4);
        List<Integer> events = new ArrayList<>();
        ((List<com.android.volley.RequestQueue.RequestEventListener>) queue.finishedListeners).add((r, e) -> events.add(e));
        Request first = queue.add(new StringRequest("http://127.0.0.1/a", got::add, null));
        assertEquals(1, first.getSequence());
        // Event 0 is Volley's queued event, and it fires before any dispatcher is running.
        assertEquals(List.of(0), events);

        queue.restart();
        awaitResponses(1);
        assertEquals(List.of("body http://127.0.0.1/a"), got);

        Thread oldCache = (Thread) queue.cacheDispatcher;
        Thread oldNetwork = ((Thread[]) queue.networkDispatchers)[0];
        queue.restart();
        oldCache.join(5000);
        oldNetwork.join(5000);
        // Both old threads ended within 5 seconds of the second restart.
        assertFalse(oldCache.isAlive() || oldNetwork.isAlive());
        // The sequence counter survives restarts, so the next request is number 2.
        assertEquals(2, queue.add(new StringRequest("http://127.0.0.1/b", got::add, null)).getSequence());
        awaitResponses(2);
        assertEquals("body http://127.0.0.1/b", got.get(1));

        ((CacheDispatcher) queue.cacheDispatcher).quit();
        // Quitting the dispatchers stops the worker threads before the test ends.
        for (NetworkDispatcher d : (NetworkDispatcher[]) queue.networkDispatchers) {
            d.quit();
        }
    }
}
