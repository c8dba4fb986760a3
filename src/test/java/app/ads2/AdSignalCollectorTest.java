/*
 * Robolectric tests for a signal collector. The first feeds suppliers and tasks with distinct
 * tags, showing which source wins for each key and that the view figures are sent only once. The
 * second records every callback in one list to check their order and that repeated calls add
 * nothing.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import n6.ht0;
import n6.l6_2;
import n6.r00;
import n6.rt0;
import n6.u6_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSignalCollectorTest {
    /**
     * Builds a stub tagged with id, so assertions can tell which source each signal came from.
     */
    private static a2_2 info(String id) {
        return new a2_2() {
            public Object s0() { return id; }
            public int h0() { return 3; }
            public Object e0() { return true; }
            public Object t0() { return id; }
        };
    }

    @Test
    public void signalsPreferSucceededTaskAndReportViewTimeOnce() {
        ht0 env = new ht0() {
            public Object a() { return "v"; }
            public Object b() { return 1; }
            public Boolean c() { return true; }
        };
        // Two suppliers give "live", one succeeded task gives "task", and one task has failed.
        rt0 collectors = new rt0(() -> info("live"), () -> info("live"), Tasks.forResult(info("task")), Tasks.forException(new Exception()));
        u6_2 view = new u6_2();
        view.a = 1000;
        view.b = 1600;
        view.c = 5;
        view.d = true;
        AdSignalCollector collector = new AdSignalCollector(env, collectors, null, new l6_2(), null, view);
        Map first = collector.collectSignals();
        Map second = collector.collectSignals();
        // The succeeded task wins over the live supplier for "did".
        assertEquals("task", first.get("did"));
        assertEquals("live", first.get("int"));
        // vs is 1600 − 1000 = 600.
        assertEquals(600L, first.get("vs"));
        assertEquals(5L, first.get("vf"));
        // The second call gives -1, so the view figure is reported only on the first call.
        assertEquals(-1L, second.get("vf"));
        assertFalse(first.containsKey("nt"));
    }

    @Test
    public void impressionRecordedOnceGatesOtherCalls() {
        List<String> calls = new ArrayList<>();
        r00 listeners = new r00();
        listeners.listeners.add((m5.a_2) () -> calls.add("x"));
        AdSignalCollector collector = new AdSignalCollector(listeners, () -> calls.add("i10"), () -> calls.add("z40"),
                v -> calls.add("click"), () -> calls.add("m"));
        // a and c come before any impression is recorded.
        collector.a();
        collector.c();
        View view = new View(RuntimeEnvironment.getApplication());
        collector.b(view);
        // The second b on the same view adds nothing.
        collector.b(view);
        collector.a();
        collector.c();
        // Six calls after the setup leave five entries, each callback appearing once in this
        // order.
        assertEquals(List.of("m", "click", "x", "i10", "z40"), calls);
    }
}
