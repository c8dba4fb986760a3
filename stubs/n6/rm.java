// Stand-in for the Mobile Ads SDK's native-ad-loaded listener wrapper (n6.rm).
package n6;

import androidx.camera.lifecycle.b_2;

public class rm {
    public final b_2 a;

    public rm(b_2 listener) {
        this.a = listener;
    }
}
