/*
 * Declares callbacks for an added ad view and for prepare and finish steps.
 */
package app.ads;

import android.view.View;

public abstract interface AdViewCallback {
    void onViewAdded(View adView);
    void onPrepare();
    void onFinish();
}
