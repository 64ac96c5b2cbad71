/*
 * Keeps the star display of a skills and weak-foot filter holder in step with the current filter
 * list. attach registers on the bus and stores the holder. Each FilterListEvent then rereads the
 * FilterListEvent component from AppServices and passes the parsed skill and weak-foot values to
 * updateStars. A ResetEvent runs the teardown that drops the holder.
 */
package app.core;

import core.SpecificSkillsSelectedEvent;
import core.SpecificWeakFootSelectedEvent;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.specific_skills_weak_foot.FilterSpecificSkillsWeakFootItemViewHolder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SkillsWeakFootFilterFragment extends BaseScreen {

    private FilterSpecificSkillsWeakFootItemViewHolder holder;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        holder = null;
    }

    public void refreshFilterValues() {
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        // With no stored filter list, both ratings show as 0 stars.
        if (filterListEvent == null || filterListEvent.getFilters() == null) {
            holder.updateStars(0,0);
            return;
        }

        int skill = 0;
        int weakFoot = 0;

        // Values come from getLeagueId parsed as integers. A non-numeric value is skipped and
        // leaves 0 or an earlier match in place, and when one type appears more than once the last
        // parsable entry wins.
        for(FilterParam filterParam : filterListEvent.getFilters()) {
            if (filterParam instanceof SpecificSkillsSelectedEvent) {
                try {
                    skill = Integer.parseInt(filterParam.getLeagueId());
                } catch (NumberFormatException ignored) {
                }
            } else if (filterParam instanceof SpecificWeakFootSelectedEvent) {
                try {
                    weakFoot = Integer.parseInt(filterParam.getLeagueId());
                } catch (NumberFormatException ignored) {
                }
            }
        }

        holder.updateStars(skill, weakFoot);
    }

    public void attach(FilterSpecificSkillsWeakFootItemViewHolder filterSpecificSkillsWeakFootItemViewHolder) {
        super.registerEventBus();
        holder = filterSpecificSkillsWeakFootItemViewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        refreshFilterValues();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        unregisterScreen();
    }
}
