// Stand-in for the Mobile Ads SDK's AdView (f5.g_2): a banner that loads through f5.d_2.load and delivers no content
// (a loaded one shows as a grey "Ad" bar).
package f5;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        d_2.load(this.adUnitId, () -> {
            // A loaded banner shows as a plain grey bar of its ad size.
            setMinimumHeight(Math.round(this.adSize.height * getResources().getDisplayMetrics().density));
            setBackgroundColor(Color.LTGRAY);
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setGravity(Gravity.CENTER);
            addView(label);
            this.listener.e();
        }, e -> this.listener.c(e));
    }
}
