// Stand-in for the Mobile Ads SDK's native ad image (n6.om): b = its drawable.
package n6;

import android.graphics.drawable.Drawable;

public class om {
    public Drawable b;
}
