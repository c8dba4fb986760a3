// Stand-in for the Mobile Ads SDK internal listener set (r00): runs an action for each listener.
package n6;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

public class r00 {
    public final Set<Object> listeners = new LinkedHashSet<>();

    public void M0(Consumer<Object> action) {
        for (Object listener : this.listeners) {
            action.accept(listener);
        }
    }
}
