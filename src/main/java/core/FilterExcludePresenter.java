/*
 * Keeps the exclude row's state: nations, leagues and clubs to leave out, plus an untradeable
 * flag. loadFilters rebuilds that state from the applied filters registered in AppServices and
 * shows it. Each addNation, addLeague or addClub records which list is being picked for and
 * registers a select event. The matching save event from the event bus then appends one pick and
 * redraws. applyExclude posts every listed filter wrapped in ExcludedFilter, then the untradeable
 * filter if set.
 */
package core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.exclude.FilterExcludeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.ClubFilterEvent;
import app.core.ClubFilterValue;
import app.core.ClubSelectEvent;
import app.core.FilterListEvent;
import app.core.FilterParam;
import app.core.LeagueFilter;
import app.core.LeagueFilterEvent;
import app.core.LeagueSelectEvent;
import app.core.NationDialogSaveEvent;
import app.core.NationFilter;
import app.core.NationSelectEvent;
import app.core.PremiumUtils;

/**
 * The exclude row of the filters list: nations, leagues and clubs to leave out, picked one by one
 * from their pickers, and whether untradeable cards are left out; applied together.
 */
public class FilterExcludePresenter extends BasePresenter {

    /**
     * Sent with "exclude_untradeable" when untradeable cards are left out.
     */
    private static final FilterParam UNTRADEABLE = new FilterParam() {
        @Override
        public String getKey() {
            return "exclude_untradeable";
        }

        @Override
        public String getLeagueId() {
            // A fixed value sent with the untradeable key; only the key is used to recognise this
            // filter when reloading.
            return "1";
        }

        @Override
        public String getLeagueName() {
            return "- Untradeable";
        }
    };

    private FilterExcludeItemViewHolder view;
    /**
     * One list per kind, so each picker result lands in its own list; picking compares against
     * these list instances by identity.
     */
    private final List<FilterParam> nations = new ArrayList<>();
    private final List<FilterParam> leagues = new ArrayList<>();
    private final List<FilterParam> clubs = new ArrayList<>();
    private boolean untradable;
    /**
     * The picker opened last; only its pick is taken.
     */
    private List<FilterParam> picking;

    /**
     * Registering on the event bus is what lets the picker save events below reach this presenter.
     */
    public void attachViewHolder(FilterExcludeItemViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * Takes the exclusions among the applied filters.
     */
    public void loadFilters() {
        // Cleared first, so calling loadFilters again replaces the state instead of appending
        // duplicates.
        nations.clear();
        leagues.clear();
        clubs.clear();
        untradable = false;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (Object filter : applied.getFilters()) {
                // Exclusions are unwrapped and sorted by the wrapped filter's type; any other
                // applied filter is ignored here.
                if (filter instanceof ExcludedFilter) {
                    add(((ExcludedFilter) filter).getExcluded());
                } else if (filter instanceof FilterParam
                        && UNTRADEABLE.getKey().equals(((FilterParam) filter).getKey())) {
                    untradable = true;
                }
            }
        }
        show();
    }

    /**
     * A wrapped filter that is not a nation, league or club filter is dropped without a trace.
     */
    private void add(FilterParam filter) {
        if (filter instanceof NationFilter) {
            nations.add(filter);
        } else if (filter instanceof LeagueFilter) {
            leagues.add(filter);
        } else if (filter instanceof ClubFilterValue) {
            clubs.add(filter);
        }
    }

    private void show() {
        // Before a view is attached, state still changes but nothing is drawn.
        if (view == null) return;
        view.setNations(nations);
        view.setLeagues(leagues);
        view.setClubs(clubs);
        view.setUntradable(untradable);
    }

    public void onUntradableChanged(boolean value) {
        // Only stores the value; the view is not redrawn and nothing is posted until applyExclude.
        untradable = value;
    }

    public void removeNation(FilterParam filter) {
        // List.remove takes out the first element equal to the given filter, so one of two equal
        // entries stays.
        nations.remove(filter);
        show();
    }

    public void removeLeague(FilterParam filter) {
        leagues.remove(filter);
        show();
    }

    public void removeClub(FilterParam filter) {
        clubs.remove(filter);
        show();
    }

    public void addNation() {
        // Remembers which list the coming pick belongs to; a later add call for another kind
        // replaces it.
        picking = nations;
        AppServices.register(new NationSelectEvent());
    }

    public void addLeague() {
        picking = leagues;
        AppServices.register(new LeagueSelectEvent());
    }

    public void addClub() {
        picking = clubs;
        AppServices.register(new ClubSelectEvent());
    }

    /**
     * Posts one filter at a time, nations first, then leagues, clubs and untradeable last; the
     * lists are kept, so a second call posts them all again.
     */
    public void applyExclude() {
        List<FilterParam> all = new ArrayList<>(nations);
        all.addAll(leagues);
        all.addAll(clubs);
        for (FilterParam filter : all) {
            PremiumUtils.post(new ExcludedFilter(filter));
        }
        if (untradable) {
            PremiumUtils.post(UNTRADEABLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NationDialogSaveEvent event) {
        // The identity check drops saves from pickers this row did not open. Clearing picking
        // makes one add call take one pick. For example, after addLeague a NationDialogSaveEvent
        // is ignored and picking stays on leagues.
        if (picking != nations) return;
        picking = null;
        // No duplicate check: picking the same nation twice adds it twice.
        nations.add(new NationFilter(event.getNation()));
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueFilterEvent event) {
        if (picking != leagues) return;
        picking = null;
        leagues.add(new LeagueFilter(event.getValue()));
        show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClubFilterEvent event) {
        if (picking != clubs) return;
        picking = null;
        clubs.add(new ClubFilterValue(event.getValue()));
        show();
    }
}
