package common;

import app.core.AppServices;
import app.core.FilterLeague;
import app.core.LeagueFilterEvent;
import app.core.ItemClickListener;

/**
 * Handler for a tapped row of the league picker: hands the league to the screen that opened it.
 */
public class LeagueListProvider implements ItemClickListener<FilterLeague> {

    @Override
    public void onItemClick(FilterLeague item) {
        if (item != null) {
            AppServices.register(new LeagueFilterEvent(item));
        }
    }
}
