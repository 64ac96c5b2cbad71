/*
 * A league picker row: the league is fixed while selected can change through its setter, and
 * getCount returns the row's layout resource rather than a number.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A league row of the league pickers.
 */
@Getter
public class LeagueFilterItem implements Countable {

    private final FilterLeague league;
    @Setter
    private boolean selected;

    public LeagueFilterItem(FilterLeague league, boolean selected) {
        this.league = league;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_league;
    }
}
