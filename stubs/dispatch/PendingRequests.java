// Stand-in for firebase-messaging RequestDeduplicator (package-private): requests in flight by tag.
package dispatch;

import java.util.HashMap;
import java.util.Map;

public final class PendingRequests {
    public final Map<String, Object> requests = new HashMap<>();
}
