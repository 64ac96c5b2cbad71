/*
 * Wraps one Highlight as a list row. getCount returns the row's layout resource, which the list
 * uses to pick the view.
 */
package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.Highlight;
import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A highlight row of a club player's spotlight.
 */
@Getter
@AllArgsConstructor
public class ClubImportSpotlightHighlightItem implements Countable {
    private Highlight highlight;

    @Override
    public int getCount() {
        return R.layout.item_club_import_spotlight_highlight;
    }
}
