/*
 * Keeps a gender filter row in step with the shared filter list that AppServices holds. attachView
 * must run first: it registers for events and stores the row. After that, each posted
 * FilterListEvent refreshes the row from the first gender filter in the list. removeGenderFilter
 * changes that same list in place and posts it again, which in turn triggers the refresh. A
 * ResetEvent unregisters the presenter and drops the row.
 */
package app.core;

import com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.gender.FilterGenderItemViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GenderFilterPresenter extends BasePresenter {

    private FilterGenderItemViewHolder genderViewHolder;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        genderViewHolder = null;
    }

    public void updateSelectedGender() {
        // Events can still arrive after unregisterScreen has cleared the row, and then there is
        // nothing to update.
        if (genderViewHolder == null) return;

        FilterListEvent component = AppServices.getComponent(FilterListEvent.class);
        if (component == null || component.getFilters() == null) {
            genderViewHolder.updateSelection(null);
        } else {
            // Only the first gender filter counts. If the list has none, the selection is cleared
            // with null.
            for (FilterParam filterParam : component.getFilters()) {
                if (filterParam instanceof FilterGenderSelectedEvent) {
                    genderViewHolder.updateSelection(filterParam.getLeagueId());
                    return;
                }
            }
            genderViewHolder.updateSelection(null);
        }
    }

    public void removeGenderFilter() {
        FilterListEvent component = AppServices.getComponent(FilterListEvent.class);
        if (component == null || component.getFilters() == null) return;

        int searchIndex = -1;
        for (int i = 0; i < component.getFilters().size(); i++) {
            if (component.getFilters().get(i) instanceof FilterGenderSelectedEvent) {
                searchIndex = i;
                break;
            }
        }

        if (searchIndex != -1) {
            component.getFilters().remove(searchIndex);
        }

        // Posts the list even when no gender filter was found, so subscribers such as onEvent
        // below refresh from the current filters.
        AppServices.post(component);
    }

    public void attachView(FilterGenderItemViewHolder genderViewHolderInput) {
        super.registerEventBus();
        genderViewHolder = genderViewHolderInput;
    }

    //Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetEvent event) {
        // After a reset, updateSelectedGender returns early because the row is null.
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        updateSelectedGender();
    }
}
