// Stand-in for the Mobile Ads SDK internal immutable collection base (kv0).
package n6;

import java.util.ArrayList;
import java.util.Collection;

public class kv0 extends ArrayList<Object> {
    public kv0(Collection<?> items) {
        super(items);
    }
}
