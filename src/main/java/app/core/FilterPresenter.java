/*
 * Drives the filter panel: it swaps filter chooser fragments into a container of the attached
 * view, edits and re-posts the shared FilterListEvent, and broadcasts apply, reset, save and
 * tracking events through AppServices. attachView must run first, since it sets the view and
 * activity that showFragment and most handlers use, shows the item list fragment, and only then
 * registers for events; unregisterScreen clears the view again. Subscribers run on the main
 * thread, and user actions such as onApplyClicked or resetFilters emit a fixed sequence of events.
 */
package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.search_and_filters.filter.listitems.FilterItemsListFragment;
import com.renvevan.mvp.search_and_filters.filter.playstyles.FilterPlayStylesFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Filter presenter
 */

public class FilterPresenter extends BasePresenter {

    /**
     * Cached in attachView; only the drawer and panel toggle handlers use it, while the other
     * methods look up GlobalActivity.getInstance() each time.
     */
    private GlobalActivity activity;
    /**
     * Set by attachView and cleared by unregisterScreen; it must be non-null whenever
     * showFragment, refreshFilterList or the view-touching handlers run.
     */
    private SquadView view;

    /**
     * Creates the fragment reflectively, so each class passed needs an accessible no-argument
     * constructor; the bundle, when given, becomes its arguments. The fragment replaces whatever
     * is in filter_items_container and is pushed on the child back stack under the class's simple
     * name, which lets FilterBackEvent return to the previous chooser. If instantiation fails the
     * stack trace is printed and nothing changes.
     */
    private void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        try {
            BaseFragment fragment = fragmentClass.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            view.getChildFragmentManager().beginTransaction().replace(R.id.filter_items_container, fragment, null).addToBackStack(fragmentClass.getSimpleName()).commit();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first filter whose runtime class name and value both equal those of the given
     * item; with filters [A(5), B(5)] and an item of class B with value 5, index 1 goes.
     * Non-FilterParam items, a missing event or list, and no match all return without posting. The
     * list is changed in place and the same event object is posted again, preceded by
     * FiltersEmptyEvent when the list just became empty.
     */
    private void removeMatchingItem(Object itemToRemove) {
        FilterListEvent filterListEvent = PremiumUtils.getFilterListEvent();
        if (filterListEvent == null) return;
        if (filterListEvent.getFilters() == null) return;
        if (!(itemToRemove instanceof FilterParam)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < filterListEvent.getFilters().size(); i++) {
            if (filterListEvent.getFilters().get(i).getClass().getName().equals(itemToRemove.getClass().getName())) {
                if (filterListEvent.getFilters().get(i).getValue().equals(((FilterParam) itemToRemove).getValue())) {
                    position = i;
                    break;
                }
            }
        }
        if (position == -1) {
            return;
        }
        filterListEvent.getFilters().remove(position);
        if (filterListEvent.getFilters().isEmpty()) {
            AppServices.register(new FiltersEmptyEvent());
        }
        AppServices.post(filterListEvent);

    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Runs after the base unregistration; anything that later reaches the view needs a fresh
        // attachView.
        view = null;
    }

    public void openFirstTab() {
        if (GlobalActivity.getInstance() == null) return;
        GlobalActivity.getInstance().setSearchYearFilter(1, false);
    }

    /**
     * Re-posts the current filter list, if any, then registers in order: select tab 0, a favourite
     * request, a tracking event and, when the list is non-null, a FilterSetAddedEvent built from
     * it. The tab, favourite and tracking events go out even with no filter list.
     */
    public void onApplyClicked() {
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        if (filterListEvent != null) AppServices.post(filterListEvent);
        AppServices.register(new SelectTabEvent(0));
        AppServices.register(new SbcFavoriteRequestEvent());
        AppServices.register(new TrackUserActionEvent("Filter", "Apply clicked"));
        if (filterListEvent != null && filterListEvent.getFilters() != null) {
            AppServices.register(new FilterSetAddedEvent(new FilterGroup(filterListEvent.getFilters())));
        }
    }

    /**
     * Does nothing without an activity. When the search filter is showing it calls
     * setSearchYearFilter(1, false) as openFirstTab does; otherwise it registers
     * FilterAppliedEvent with the current filters and 1. In both branches a non-null list is also
     * recorded as a filter group keyed by the short year of the current search query.
     */
    public void refreshFilterResults() {
        if (GlobalActivity.getInstance() != null) {
            FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
            if (GlobalActivity.getInstance().isSearchFilterShown()) {
                GlobalActivity.getInstance().setSearchYearFilter(1, false);
            } else {
                if (filterListEvent != null) {
                    AppServices.register(new FilterAppliedEvent(filterListEvent.getFilters(), 1));
                }
            }

            if (filterListEvent != null && filterListEvent.getFilters() != null) {
                AppServices.register(new FilterSetAddedEvent(new FilterGroup(ViewUtils3.getShortYear(GlobalActivity.getInstance().getSearchQuery()), filterListEvent.getFilters())));
            }
        }
    }

    /**
     * Shows a non-empty list, hides loading for a null or empty one, and does nothing if no
     * FilterListEvent exists; unlike the FilterListEvent handler it leaves the empty state alone.
     */
    public void refreshFilterList() {
        FilterListEvent event = AppServices.getComponent(FilterListEvent.class);
        if (event == null) return;
        if (event.getFilters() != null && !event.getFilters().isEmpty()) {
            view.showSquadList(event.getFilters());
        } else {
            view.hideLoading();
        }
    }

    /**
     * Picks the removal rule from ViewUtils3.isMatchedByValue: matched items go through
     * removeMatchingItem's class-and-value search, others are removed with List.remove, which
     * relies on the item's equals. Null and non-FilterParam items are ignored in the second path,
     * which also reads the list from PremiumUtils.
     */
    public void removeFilter(Object itemToRemove) {
        if (ViewUtils3.isMatchedByValue(itemToRemove)) {
            removeMatchingItem(itemToRemove);
        } else {
            FilterListEvent filterListEvent = PremiumUtils.getFilterListEvent();
            if (itemToRemove != null && itemToRemove instanceof FilterParam && filterListEvent != null && filterListEvent.getFilters() != null) {
                filterListEvent.getFilters().remove(itemToRemove);
                if (filterListEvent.getFilters().isEmpty()) {
                    AppServices.register(new FiltersEmptyEvent());
                }
                AppServices.post(filterListEvent);
            }
        }
    }

    /**
     * Registers ClearFiltersEvent, posts a freshly constructed FilterListEvent, then registers the
     * empty, tracking and reset events, in that order.
     */
    public void resetFilters() {
        AppServices.register(new ClearFiltersEvent());
        AppServices.post(new FilterListEvent());
        AppServices.register(new FiltersEmptyEvent());
        AppServices.register(new TrackUserActionEvent("Filter", "Reset clicked"));
        AppServices.register(new FiltersResetEvent());
    }

    /**
     * Registers the filters_nothing_to_save error when the list is missing or empty; otherwise
     * registers SaveFiltersEvent with the short year of the search query and the current filters.
     */
    public void saveFilters() {
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        if (filterListEvent == null || filterListEvent.getFilters() == null || filterListEvent.getFilters().size() == 0) {
            AppServices.register(new ErrorEvent(R.string.filters_nothing_to_save, 268));
        } else {
            AppServices.register(new SaveFiltersEvent(ViewUtils3.getShortYear(GlobalActivity.getInstance().getSearchQuery()), filterListEvent.getFilters()));
        }
    }

    /**
     * The order matters: view must be set before showFragment uses its child fragment manager, and
     * the event bus is registered last so no handler runs before the view and activity are in
     * place.
     */
    public void attachView(SquadView view) {
        this.view = view;
        activity = GlobalActivity.getInstance();
        showFragment(FilterItemsListFragment.class, null);
        super.registerEventBus();
    }

    /**
     * Falls back to an empty list when no FilterListEvent exists, navigates home and sets the
     * title to the home drawer string when an activity is present, then posts FilterListSentEvent
     * with the list.
     */
    public void sendFilterList() {
        FilterListEvent filterListEvent = AppServices.getComponent(FilterListEvent.class);
        List filterList;
        if (filterListEvent != null) {
            filterList = filterListEvent.getFilters();
        } else {
            filterList = new ArrayList<>();
        }
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateHome();
            GlobalActivity.getInstance().setTopBarTitle(FbApplication.getDataController().getResourceString(R.string.drawer_home));
        }
        AppServices.post(new FilterListSentEvent(filterList));
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ShowNationsFilterEvent event) {
        showFragment(NationFilterChooserFragment.class, null);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ShowLeaguesFilterEvent event) {
        // Passes the event's club-selection flag under the key is_for_club_selection.
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_for_club_selection", event.isForClubSelection());
        showFragment(ClubFilterFragment.class, bundle);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(LeagueChosenEvent event) {
        // Hands the chosen league to LeagueFilterFragment as a parcelable under filter_league.
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter_league", event.getLeague());
        showFragment(LeagueFilterFragment.class, bundle);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleFilterDrawerEvent event) {
        // RecyclerTouchEvent is registered before the drawer toggles, which goes through the
        // activity cached in attachView.
        AppServices.register(new RecyclerTouchEvent());
        activity.toggleFilterDrawer();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersRequestEvent event) {
        resetFilters();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(FilterBackEvent event) {
        // Pops the entry pushed by showFragment, returning the container to the previously shown
        // fragment.
        view.getChildFragmentManager().popBackStack();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(FilterListEvent event) {
        // Empty state visibility is the inverse of whether the year title is shown, and is set
        // before the list or loading state below.
        view.showEmptyState(!EvolutionViewHelper.isYearTitleShown());
        if (event.getFilters() != null && !event.getFilters().isEmpty()) {
            view.showSquadList(event.getFilters());
        } else {
            view.hideLoading();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(FilterRetryEvent event) {
        view.onRetry();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ShowBodyTypeFilterEvent event) {
        showFragment(BodyTypeFilterFragment.class, null);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ShowTraitsFilterEvent event) {
        showFragment(TraitFilterFragment.class, null);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleFilterPanelEvent event) {
        AppServices.register(new RecyclerTouchEvent());
        activity.toggleFilterPanel();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPlaystylesFilterEvent event) {
        showFragment(FilterPlayStylesFragment.class, null);
    }
}
