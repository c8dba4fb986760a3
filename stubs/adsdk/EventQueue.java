// Stand-in for the Mobile Ads SDK internal player event queue: queued events are sent to the listeners on flush.
package adsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class EventQueue {
    public final List<BiConsumer<Integer, Object>> listeners = new ArrayList<>();
    private final List<Object[]> pending = new ArrayList<>();

    public void enqueue(int type, Object event) {
        this.pending.add(new Object[]{type, event});
    }

    public void flush() {
        for (Object[] event : this.pending) {
            for (BiConsumer<Integer, Object> listener : this.listeners) {
                listener.accept((Integer) event[0], event[1]);
            }
        }
        this.pending.clear();
    }
}
