/*
 * Sends a clicked filter group down one of two paths, chosen by shouldApplyToActivity: it either
 * drives the global activity's year and search directly, or posts the event chain for a saved
 * filter.
 */
package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;

/**
 * Handler for a clicked filter group. Applies its filters either to the global activity or as a saved filter.
 */
public class FilterResultHandler implements ItemClickListener<FilterGroup> {
    /**
     * Posts the events for a clicked saved filter
     */
    private void sendSavedFilterEvents(FilterGroup filterGroup) {
        // A null or empty filter list posts nothing at all.
        if (filterGroup.getFilters() == null || filterGroup.getFilters().size() == 0) {
            return;
        }
        // The copy gives every event and the new FilterGroup one list that is separate from the
        // clicked group's list.
        ArrayList<FilterParam> newFilters = new ArrayList<>(filterGroup.getFilters());
        AppServices.post(new FilterListEvent(newFilters));
        AppServices.post(new FilterListChangedEvent(newFilters));
        // Tab index 0 is selected, then a favorites request, a tracking event and the added filter
        // set follow in this order.
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new SbcFavoriteRequestEvent());
        AppServices.register(new TrackUserActionEvent("Filter", "Saved filter clicked"));
        AppServices.register(new FilterSetAddedEvent(new FilterGroup(filterGroup.getYear(), newFilters)));
    }

    private void applyToActivity(FilterGroup filterGroup) {
        // If no activity instance exists, nothing is posted and the year is not changed.
        if (GlobalActivity.getInstance() == null) {
            return;
        }
        // The formatted year is set before the filter events are posted.
        GlobalActivity.getInstance().setYearAndSearch(ViewUtils3.formatYear(filterGroup.getYear()));
        AppServices.post(new FilterListEvent(filterGroup.getFilters()));
        AppServices.post(new FilterListChangedEvent(filterGroup.getFilters()));
        // If the search filter is showing, the activity is updated directly with (1, false);
        // otherwise a FilterAppliedEvent carrying 1 is registered.
        if (GlobalActivity.getInstance().isSearchFilterShown()) {
            GlobalActivity.getInstance().setSearchYearFilter(1, false);
        } else {
            AppServices.register(new FilterAppliedEvent(filterGroup.getFilters(), 1));
        }
        // Unlike the saved-filter path, this passes the group's own list rather than a copy.
        AppServices.register(new FilterSetAddedEvent(new FilterGroup(filterGroup.getYear(), filterGroup.getFilters())));
    }

    @Override
    public void onItemClick(FilterGroup type) {
        if (type.shouldApplyToActivity()) {
            applyToActivity(type);
        } else {
            sendSavedFilterEvents(type);
        }
    }
}
