// Stand-in for firebase-components LazySet (package-private): providers until its values are read, then the values.
package components;

import java.util.HashSet;
import java.util.Set;

public final class ResultHolder {
    public volatile Set<Object> values;
    public final Set<Object> providers = new HashSet<>();
}
