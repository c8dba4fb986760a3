// Stand-in for the Mobile Ads SDK's MediaView: a frame that holds a native ad's media content.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
