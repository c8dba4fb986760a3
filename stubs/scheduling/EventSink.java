// Stand-in for datatransport Uploader's store of sent events (internal).
package scheduling;

public final class EventSink {
    public final Store store;

    public EventSink(Store store) {
        this.store = store;
    }

    public interface Store {
        void deleteAll(Iterable events);
    }
}
