/*
 * Turns one-finger drags into an accumulated rotation and passes taps on to a callback. Each drag
 * step is divided by the sensitivity and rotated by the negated device angle from the orientation
 * tracker, which starts at π, so the drag direction follows how the device is held. The vertical
 * part is clamped to ±45. onTouch must feed events into the detector for any of this to run.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class RotateGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationTracker.Listener {

    private final float sensitivity;
    /**
     * Despite its name, this holds the last touch position, not an angle.
     */
    private final PointF angle = new PointF();
    private final RotationCallback listener;
    private final GestureDetector detector;
    private final PointF accumulated = new PointF();

    /**
     * Volatile because setAngle writes it and onScroll reads it, possibly on different threads.
     */
    private volatile float angle2;

    public RotateGestureListener(Context ctx, RotationCallback listener, float sensitivity) {
        this.listener = listener;
        this.sensitivity = sensitivity;
        detector = new GestureDetector(ctx, this);
        angle2 = (float)Math.PI;
    }

    @Override
    public void setAngle(float[] angles, float deviceAngle) {
        angle2 = -deviceAngle;
    }

    @Override
    public boolean onDown(MotionEvent e2) {
        angle.set(e2.getX(), e2.getY());
        // Returning true from onDown makes the GestureDetector deliver the scroll events that
        // follow.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Deltas are measured from the last position stored here, not taken from distanceX or
        // distanceY. Example: sensitivity 2 and a 10 px move give a delta of 5.
        float deltaX = (e2.getX() - this.angle.x) / this.sensitivity;
        float deltaY = (e2.getY() - this.angle.y) / this.sensitivity;
        this.angle.set(e2.getX(), e2.getY());

        final double azimuth = angle2;
        float cos = (float)Math.cos(azimuth);
        float sin = (float)Math.sin(azimuth);
        // At the starting angle π, cos is -1 and sin is about 0, so x grows by deltaX and y
        // shrinks by deltaY.
        accumulated.x -= cos * deltaX - sin * deltaY;
        accumulated.y = Math.max(-45f, Math.min(45f, this.accumulated.y + sin * deltaX + cos * deltaY));
        // The same PointF object is passed on every call and is changed in place by later drags.
        listener.onRotated(accumulated);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return listener.onSingleTapUp(event);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface RotationCallback {
        void onRotated(PointF angleGoal);
        default boolean onSingleTapUp(MotionEvent e) { return false; }
    }

}
