/*
 * A seek bar laid out and drawn on its side: width and height are swapped when measuring and
 * resizing, the canvas is turned a quarter turn before drawing, and touches are mapped from their
 * vertical position to progress.
 */
package com.example.timerfacescan.free.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A SeekBar drawn and touched bottom (min) to top (max).
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the parent the swapped size, so its track is laid out along this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The parent measured with swapped specs, so its result is swapped back here.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 and then shifting left by the height puts the track's start at the
        // bottom edge.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Progress grows as the touch rises: with max 100 and height 200, a touch at y=50
            // gives round(100*150/200)=75; Math.max keeps a zero height from dividing by zero.
            setProgress(Math.round(getMax() * (getHeight() - event.getY()) / Math.max(1, getHeight())));
            // Re-runs the swapped size pass after the progress change, so the parent recomputes
            // its thumb and track layout.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        return true;
    }
}
