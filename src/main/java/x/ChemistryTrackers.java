package x;

import android.view.View;

/**
 * Makes the chemistry trackers of draft pages.
 */
public final class ChemistryTrackers {

    private ChemistryTrackers() {
    }

    public static ChemistryTracker attach(View view) {
        return new ChemistryTracker(view);
    }
}
