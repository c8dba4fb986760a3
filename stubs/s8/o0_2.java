// Stand-in for the Realtime Database's ZombieEventManager (s8.o0_2): b = instance, a = registrations by query.
package s8;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class o0_2 {
    public static final o0_2 b = new o0_2();
    public final Map<g_2, List<g_2>> a = new HashMap<>();
}
