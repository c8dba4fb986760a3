// Stand-in for a CameraX internal queue of pending capture items.
package request;

import java.util.ArrayList;
import java.util.Collection;

public class CaptureQueue {
    public final Collection<CaptureQueueItem> items = new ArrayList<>();

    public static class CaptureQueueItem {
    }
}
