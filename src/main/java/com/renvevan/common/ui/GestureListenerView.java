/*
 * Turns touch input into drag and pinch callbacks. Each event goes to both a scale detector and a
 * gesture detector, and the view also tracks the last touch point itself to report movement
 * deltas. Drag deltas are reported only while no pinch is in progress, so a pinch does not also
 * pan.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class GestureListenerView extends View {
    private OnDragListener dragListener;
    private OnScaleListener scaleListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private float lastX;
    private float lastY;

    public GestureListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDetectors(context);
    }

    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the anchor, so the first move reports its distance from the touch-down
                // point.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch the anchor is not updated, so the first drag after it is measured
                // from the last point seen before the pinch.
                if (!scaleDetector.isInProgress()) {
                    // Example: a move from x 100 to x 112 reports distanceX 12, and 112 then
                    // becomes the new anchor.
                    float distanceX = event.getX() - lastX;
                    float distanceY = event.getY() - lastY;
                    if (dragListener != null) {
                        dragListener.onDrag(distanceX, distanceY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
        }
        // Consuming every event keeps the later events of a gesture coming to this view.
        return true;
    }

    public void setOnDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setOnScaleListener(OnScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (scaleListener != null) {
                // The scale factor is relative to the previous scale event, and the focus is the
                // point between the pointers, as ScaleGestureDetector reports them.
                scaleListener.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    public interface OnDragListener {
        void onDrag(float distanceX, float distanceY);
    }

    public interface OnScaleListener {
        void onScale(float scaleFactor, float focusX, float focusY);
    }
}
