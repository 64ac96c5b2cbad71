/*
 * Gathers the skill moves and weak foot values from the applied filter list in AppServices and
 * hands all six to the bound row at once. There are exact, minimum and maximum values for each.
 * refresh runs on demand and again on every FilterListEvent from the event bus, once bind has
 * registered this binder.
 */
package core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.skillsweakfoot.FilterSkillsWeakFootItemViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.FilterListEvent;
import app.core.MaxSkillsFilter;
import app.core.MaxWeakFootFilter;

/**
 * Shows the skill moves and weak foot choices among the applied filters in their row (0 where
 * none is chosen), and keeps them current.
 */
public class FilterItemBinder extends BasePresenter {

    private FilterSkillsWeakFootItemViewHolder view;

    public void bind(FilterSkillsWeakFootItemViewHolder view) {
        this.view = view;
        super.registerEventBus();
    }

    /**
     * Reads a number from a filter's id text. Text that does not parse, including null, gives 0;
     * for example "4" gives 4 and "" gives 0.
     */
    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void refresh() {
        // Before bind there is no row, so nothing is read.
        if (view == null) return;
        // Each value starts at 0, so a kind with no applied filter shows 0.
        int specificSkills = 0, specificWeakFoot = 0, minSkills = 0, maxSkills = 0, minWeakFoot = 0, maxWeakFoot = 0;
        FilterListEvent applied = AppServices.getComponent(FilterListEvent.class);
        if (applied != null && applied.getFilters() != null) {
            for (Object filter : applied.getFilters()) {
                // If the list holds several filters of one kind, the last one wins, since each
                // match overwrites the value.
                if (filter instanceof SpecificSkillsSelectedEvent) {
                    specificSkills = ((SpecificSkillsSelectedEvent) filter).getCount();
                } else if (filter instanceof SpecificWeakFootSelectedEvent) {
                    specificWeakFoot = ((SpecificWeakFootSelectedEvent) filter).getCount();
                } else if (filter instanceof MinSkillsFilter) {
                    minSkills = ((MinSkillsFilter) filter).getMinSkills();
                } else if (filter instanceof MaxSkillsFilter) {
                    // The max filters carry their value only as id text, so it is parsed; an id
                    // that is not a number counts as 0.
                    maxSkills = number(((MaxSkillsFilter) filter).getLeagueId());
                } else if (filter instanceof MinWeakFootFilter) {
                    minWeakFoot = ((MinWeakFootFilter) filter).getMinWeakFoot();
                } else if (filter instanceof MaxWeakFootFilter) {
                    maxWeakFoot = number(((MaxWeakFootFilter) filter).getLeagueId());
                }
            }
        }
        view.setSelectedValues(specificSkills, specificWeakFoot, minSkills, maxSkills, minWeakFoot, maxWeakFoot);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refresh();
    }
}
