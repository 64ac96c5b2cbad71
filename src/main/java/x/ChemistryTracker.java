package x;

import android.view.View;

/**
 * The card view of a draft page whose chemistry diamonds follow the offered player.
 */
public class ChemistryTracker {

    private final View view;

    ChemistryTracker(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
