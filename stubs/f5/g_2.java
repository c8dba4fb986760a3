// Stand-in for the Mobile Ads SDK's AdView (f5.g_2): a banner that loads through f5.d_2.load and delivers no content.
package f5;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    public e_2 adSize;
    public String adUnitId;
    private a_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        d_2.load(this.adUnitId, () -> this.listener.e(), e -> this.listener.c(e));
    }
}
