/*
 * A club row of the club choosers together with its selection mark; getCount returns the row's
 * layout resource rather than a count.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A club row of the club choosers, selectable.
 */
@Getter
public class ClubFilterItem implements Countable {

    private Club club;

    @Setter
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_club;
    }

    public ClubFilterItem(Club club, boolean selected) {
        this.club = club;
        this.selected = selected;
    }
}
