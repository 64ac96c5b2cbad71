package common;

import app.core.AppServices;
import app.core.Club;
import app.core.ClubFilterEvent;
import app.core.ItemClickListener;

/**
 * Handler for a tapped row of the club picker: hands the club to the screen that opened it.
 */
public class ClubListProvider implements ItemClickListener<Club> {

    @Override
    public void onItemClick(Club item) {
        if (item != null) {
            AppServices.register(new ClubFilterEvent(item));
        }
    }
}
