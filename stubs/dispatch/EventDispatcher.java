// Stand-in for a firebase-messaging internal event dispatcher and its listener type.
package dispatch;

public final class EventDispatcher {
    public interface Listener {
    }
}
