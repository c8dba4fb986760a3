// Stand-in for the Mobile Ads SDK's built request parameters (m5.o_2).
package m5;

import java.util.Set;

public class o_2 {
    public final Set<String> testDevices;

    public o_2(n_2 builder) {
        this.testDevices = builder.d;
    }
}
