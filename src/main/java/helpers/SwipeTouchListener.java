/*
 * Detects a swipe as any straight-line move longer than four touch slops between press and
 * release, whatever its direction or speed, and reports it through the overridable onSwipe.
 */
package helpers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Calls onSwipe when a touch moves further than the fling distance between down and up.
 */
public class SwipeTouchListener implements View.OnTouchListener {
    public final int minDistance;
    public float downX, downY;

    public SwipeTouchListener(Context context) {
        // The system touch slop is already scaled for screen density.
        this.minDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.hypot(event.getX() - downX, event.getY() - downY) > minDistance) {
            onSwipe();
        }
        // Consuming every event keeps the view receiving the rest of the gesture, including the
        // release.
        return true;
    }

    public void onSwipe() {
    }
}
