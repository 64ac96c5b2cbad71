package app.core;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns the offsets of a collapsing app bar into states: EXPANDED when fully open, COLLAPSED
 * when fully scrolled away, STARTED_TO_EXPAND once it is pulled down at least threshold pixels
 * from collapsed, IDLE in between. onStateChanged hears each change of state once.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        STARTED_TO_EXPAND,
        IDLE
    }

    private final int threshold;
    private State state = State.IDLE;

    public AppBarOffsetListener(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        State next;
        if (verticalOffset == 0) {
            next = State.EXPANDED;
        } else if (-verticalOffset >= range) {
            next = State.COLLAPSED;
        } else if (state == State.COLLAPSED || state == State.STARTED_TO_EXPAND) {
            // range + verticalOffset is how far the bar has come down from collapsed.
            next = range + verticalOffset >= threshold ? State.STARTED_TO_EXPAND : state;
        } else {
            next = State.IDLE;
        }
        if (next != state) {
            state = next;
            onStateChanged(appBarLayout, next);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
