/*
 * Animator listener that hides its image while the animation plays. On each end, while the
 * scanner's tutorial layout is visible, it shows the image and starts the stored animator again,
 * so the effect repeats until the tutorial is hidden.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.example.timerfacescan.free.Activity.ScannerActivity;

public class ScannerPulseListener implements Animator.AnimatorListener {
    public final ScannerActivity activity;
    public final ImageView view;
    public final ObjectAnimator animator;

    public ScannerPulseListener(ScannerActivity activity, ImageView view, ObjectAnimator animator) {
        this.activity = activity;
        this.view = view;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Once the tutorial is no longer visible the chain stops, leaving the image in whatever
        // state the last start left it.
        if (this.activity.tutorialLayout.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            this.animator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.INVISIBLE);
    }
}
