/*
 * Groups ViewAnimation children and starts them together, pushing the set's start delay,
 * interpolator and listener adapter onto each one in start. While running is true, add and the
 * setters are ignored. The inner adapter merges the children's callbacks into one set-level start,
 * on the first onViewSelected, and one end, once onViewDisappeared has fired once per child. It
 * passes null as the view, then clears its counters and the running flag so the set can start
 * again.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Simple set of View animators.
 */
public class ViewAnimationSet {
    ViewAnimationListener listener;
    private Interpolator interpolator;
    /**
     * -1 means unset. start only applies values of 0 or more, so otherwise the children keep their
     * own delays.
     */
    private long startDelay = -1;
    private boolean running;
    private final ViewAnimationListenerAdapter animatorListener = new ViewAnimationListenerAdapter() {

        private int endedCount = 0;
        private boolean started = false;

        @Override
        public void onViewDisappeared(View view) {
            endedCount++;
            // Compares against children.size() at callback time. A child that never reports
            // disappearance leaves the set running until cancel.
            if (endedCount == children.size()) {
                ViewAnimationListener listener = ViewAnimationSet.this.listener;
                if (listener != null) {
                    listener.onViewDisappeared(null);
                }
                reset();
            }
        }

        @Override
        public void onViewSelected(View view) {
            if (!started) {
                started = true;
                ViewAnimationListener listener = ViewAnimationSet.this.listener;
                if (listener != null) {
                    listener.onViewSelected(null);
                }
            }
        }

        void reset() {
            this.endedCount = 0;
            this.started = false;
            ViewAnimationSet.this.resetRunning();
        }
    };
    final ArrayList<ViewAnimation> children = new ArrayList<>();

    public ViewAnimationSet() {
    }

    public void cancel() {
        if (!this.running) {
            return;
        }
        Iterator<ViewAnimation> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.running = false;
    }

    void resetRunning() {
        this.running = false;
    }

    public ViewAnimationSet add(ViewAnimation animator) {
        if (!this.running) {
            this.children.add(animator);
        }
        return this;
    }

    public ViewAnimationSet playSequentially(ViewAnimation animator1, ViewAnimation animator2) {
        this.children.add(animator1);
        // The second child starts after the first one's duration: a 300 ms first animation gives
        // the second a 300 ms start offset. Unlike add, this appends even while running.
        animator2.setStartOffset(animator1.getDuration());
        this.children.add(animator2);
        return this;
    }

    public ViewAnimationSet setStartDelay(long startDelay) {
        if (!this.running) {
            this.startDelay = startDelay;
        }
        return this;
    }

    public ViewAnimationSet setInterpolator(Interpolator interpolator) {
        if (!this.running) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimationSet setListener(ViewAnimationListener listener) {
        if (!this.running) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if (this.running) {
            return;
        }
        Iterator<ViewAnimation> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            ViewAnimation element = iterator.next();
            long startDelay = this.startDelay;
            if (startDelay >= 0) {
                element.setStartDelay(startDelay);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                element.setInterpolator(interpolator);
            }
            // The adapter is attached only when a listener was set before start. Without one,
            // nothing clears running except cancel.
            if (this.listener != null) {
                element.setListener(this.animatorListener);
            }
            element.start();
        }
        this.running = true;
    }
}
