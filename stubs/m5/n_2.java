// Stand-in for the Mobile Ads SDK's request parameter builder (m5.n_2): d = test device ids.
package m5;

import java.util.HashSet;
import java.util.Set;

public class n_2 {
    public final Set<String> d = new HashSet<>();
}
