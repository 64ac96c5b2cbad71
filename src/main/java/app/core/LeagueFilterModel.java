package app.core;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the clubs of one league for the club filter; a picked club is applied as a club filter.
 */
public class LeagueFilterModel extends FilterChooserSource {

    @Setter
    private FilterLeague filterLeague;

    /**
     * Clubs of the league whose name matches the text; an empty text asks for all of them.
     */
    @Override
    public Object createSearchRequest(String query) {
        return new PairIdEvent(query, filterLeague == null ? null : filterLeague.getLeagueId());
    }

    @Override
    public void onAttach(FilterChooserView view) {
        super.onAttach(view);
        filter("");
    }

    /**
     * Anything that is not a Club is ignored.
     */
    public void selectItem(Object item) {
        if (!(item instanceof Club)) {
            return;
        }
        AppServices.register(new TrackUserActionEvent("Filter", "Club selected"));
        PremiumUtils.applyFilter(new ClubFilterValue((Club) item));
    }

    private List<ClubFilterItem> toItems(List<Club> clubs) {
        List<ClubFilterItem> items = new ArrayList<>();
        if (clubs != null) {
            for (Club club : clubs) {
                items.add(new ClubFilterItem(club, false));
            }
        }
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchFilterClubsReturnedEvent event) {
        if (chooserView != null) {
            chooserView.setItems(toItems(event.getItems()));
        }
    }
}
