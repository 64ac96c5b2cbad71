/*
 * Keeps the list of active club-import filters in mItems and runs the player search built from
 * them. Each open*Dialog method posts an event through AppServices.register. The event carries
 * mItems and a callback, or a type code that comes back later in onEvent. Each callback swaps in
 * the new filters of one class, sends the list to the view with setFilters, and calls
 * onApplyFilters after 300 ms. search turns mItems into query parameters, fetches a page and hands
 * the rows to the view. attachListener must run first: it sets the view and registers for bus
 * events, and unregisterScreen clears the view.
 */
package app.core;

import core.SinglePositionFilter;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.cln.FilterClnDialog;
import com.renvevan.common.filter_drawers.filter_rating.FilterRatingDialog;
import com.renvevan.common.filter_drawers.my_club.FilterMyClubCardTypeDialog;
import com.renvevan.common.filter_drawers.position.FilterPositionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class BaseClubImportPlayersPresenter extends BaseScreen {

    /**
     * The single source of truth for filters. The dialogs get this same list and every callback
     * rebuilds it in place, so the reference stays stable.
     */
    private ArrayList<FilterParam> mItems = new ArrayList<>();

    /**
     * Built lazily on first use from string resources and then reused. getDirectionLabel compares
     * against the same strings.
     */
    private List<String> mSortItems = null;
    private List<String> mEvoItems = null;
    private List<String> mOrderItems = null;
    /**
     * Null before attachListener and after unregisterScreen, so every use is guarded.
     */
    private ClubImportView mListener;

    /**
     * Created once per presenter. search uses it with a full URL and the user token.
     */
    private AccountApi mRepository = ApiClient3.getApi().create(AccountApi.class);
    /**
     * Set by search before the login check and passed to the club, nation and position dialogs.
     */
    private String mQuery;

    // Open card type filter
    public void openCardTypeFilter() {
        // Replaces only CardTypeRange entries. Filters of every other class in mItems are kept.
        AppServices.register(new FilterMyClubCardTypeEvent(mItems, new FilterMyClubCardTypeDialog.ApplyListener() {
            @Override
            public void onFiltersApplied(List<FilterParam> list) {
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    // Classes are compared by exact name, so a subclass of CardTypeRange counts as
                    // a different filter and is kept. Kept items are inserted at index 0 one by
                    // one, which reverses them ahead of the new ones. For example, with mItems [A,
                    // T, C], T being a CardTypeRange, and list [X], the result is [C, A, X].
                    if (!item.getClass().getName().equals(CardTypeRange.class.getName())) {
                        // This changes the list the dialog passed in, not a copy.
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                // Clearing before addAll is safe because list holds its own references to the kept
                // items.
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                // Handler() binds to the looper of the calling thread, so the callback must run on
                // a thread that has one. The delayed call checks mListener again because the
                // screen may have been unregistered within the 300 ms.
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));
    }

    // Open filter by club
    public void openClnFilter() {
        // Unlike the other dialog callbacks, this one does nothing at all when no view is
        // attached. It then replaces only ClubFilterValue entries.
        AppServices.register(new FilterClnEvent(478, false, mQuery, mItems, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> list) {
                if (mListener == null) {
                    return;
                }
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(ClubFilterValue.class.getName())) {
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));

    }

    // Open league filter
    public void openDfFilter() {
        // Same flow as openClnFilter with a different first argument. The entries it replaces are
        // LeagueFilter.
        AppServices.register(new FilterClnEvent(697, false, mQuery, mItems, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> list) {
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(LeagueFilter.class.getName())) {
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));
    }

    // Open nation filter
    public void openLgFilter() {
        // Same flow again, but the class it replaces is NationFilter.
        AppServices.register(new FilterClnEvent(924, false, mQuery, mItems, new FilterClnDialog.ClnFiltersListener() {
            @Override
            public void onFiltersChosen(List<FilterParam> list) {
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(NationFilter.class.getName())) {
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));
    }

    // Open filter Rating
    public void openRatingDialog() {
        // Replaces RatingFilter entries. buildQueryParams later sends these as minRating and
        // maxRating.
        AppServices.register(new FilterRatingEvent(mItems, new FilterRatingDialog.ApplyCallback() {
            @Override
            public void onFiltersApplied(List<FilterParam> list) {
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(RatingFilter.class.getName())) {
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));
    }

    // Open filter Position
    public void openPositionDialog() {
        AppServices.register(new FilterPositionGroup(mQuery, mItems, new FilterPositionDialog.FilterCallback() {
            @Override
            public void onFiltersSelected(List<FilterParam> list) {
                // do nothing if list is null
                if (list == null) {
                    return;
                }

                // Remove old filters
                for (FilterParam item : mItems) {
                    // Both position filter classes are dropped, so the dialog's result replaces
                    // single and multi position picks together.
                    if (!item.getClass().getName().equals(SinglePositionFilter.class.getName())
                            && !item.getClass().getName().equals(PositionFilter.class.getName())) {
                        list.add(0, item);
                    }
                }
                // apply filters
                mItems.clear();
                mItems.addAll(list);
                if (mListener != null) {
                    mListener.setFilters(mItems);
                }
                new Handler().postDelayed(() -> notifyApply(), 300);
            }

            private void notifyApply() {
                if (mListener != null) {
                    mListener.onApplyFilters();
                }
            }
        }));
    }

    /**
     * Clear items
     */
    public void clearItems() {
        // Applies at once, with no 300 ms delay, because no dialog is closing.
        mItems.clear();
        if (mListener != null) {
            mListener.setFilters(mItems);
            mListener.onApplyFilters();
        }
    }

    // Open sort dialog
    public void openSortDialog() {
        // Option order here is the order the dialog shows. The first option, rating, is also the
        // default returned by getSortFilter.
        if (mSortItems == null) {
            mSortItems = new ArrayList<>();
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_rating));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_name));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_position));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_price));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_itemscore));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_skills));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_weakfoot));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_games));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_goals));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_assists));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_obtained));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_bought));
            mSortItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_profit));
        }
        // Type code 173 is the one applyEventFilter matches when the picked option comes back
        // through onEvent. getSortFilter marks the current choice.
        AppServices.register(new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort),
                ViewUtils3.buildOptions(mSortItems, 173, getSortFilter(), false), false,
                null, false, null));
    }

    // Open order dialog
    public void openOrderDialog() {
        // An explicit OrderFilter wins. Otherwise the direction follows the sort: with no sort
        // item the sort is rating, and the preselected option is descending.
        String selected = getOrderFilter();
        if (selected == null) selected = getDirectionLabel(getSortFilter());

        if (mOrderItems == null) {
            mOrderItems = new ArrayList<>();
            mOrderItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_asc));
            mOrderItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_desc));
        }
        // Type code 415 is the one applyEventFilter turns into an OrderFilter.
        AppServices.register(new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.club_import_players_order),
                ViewUtils3.buildOptions(mOrderItems, 415, selected, false), false,
                null, false, null));
    }

    // Open evo filter
    public void openEvoDialog() {
        if (mEvoItems == null) {
            mEvoItems = new ArrayList<>();
            mEvoItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_all_players));
            mEvoItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_evo_only));
            mEvoItems.add(FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_non_evo));
        }
        // Type code 650 is the one applyEventFilter turns into an EvoFilterItem.
        AppServices.register(new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_title),
                ViewUtils3.buildOptions(mEvoItems, 650, getEvoFilter(), false), false,
                null, false, null));
    }

    // Show link
    public void openLink(String url, String pageTitle) {
        AppServices.register(new ClubImportSpotlightEvent(url, pageTitle));
    }

    // Remove item
    public void removeItem(Object item) {
        // Removes every entry whose key and getLeagueId both match the given filter, so duplicates
        // go together. Arguments that are not a FilterParam are ignored. The view's filter list is
        // refreshed, but onApplyFilters is not called.
        if (item instanceof FilterParam) {
            String key = ((FilterParam) item).getKey();
            String value = ((FilterParam) item).getLeagueId();
            List<FilterParam> newList = new ArrayList<>();
            for (FilterParam current : mItems) {
                // while have the same key & value - pass, all others add to newList
                if (!ViewUtils3.areEqual(current.getKey(), key) || !ViewUtils3.areEqual(current.getLeagueId(), value)) {
                    newList.add(current);
                }
            }
            mItems.clear();
            mItems.addAll(newList);
            if (mListener != null) {
                mListener.setFilters(mItems);
            }
        }
    }

    /**
     * Appends the params to the base URL as query parameters
     */
    public static String buildUrl(String baseUrl, HashMap<String, String> params) {
        // baseUrl must be a well-formed http or https URL, because HttpUrl.parse returns null for
        // anything else.
        HttpUrl.Builder httpUrl = HttpUrl.parse(baseUrl).newBuilder();
        // HashMap order is not defined, so the order of parameters in the URL is not fixed. Null
        // values are skipped.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (null != value) {
                // Split the value
                if (value.contains(",")) {
                    // A comma-separated value becomes one repeated parameter per non-blank piece.
                    // For example, key=pos and "ST, ,CB" gives pos=ST&pos=CB. A value without a
                    // comma, even an empty one, is added unchanged.
                    String[] items = value.split(",");
                    for (String item : items) {
                        if (!item.trim().isEmpty()) {
                            httpUrl.addQueryParameter(key, item.trim());
                        }
                    }
                } else {
                    httpUrl.addQueryParameter(key, value);
                }
            }
        }
        return httpUrl.build().toString();
    }

    /**
     * Build query params
     */
    private HashMap<String, String> buildQueryParams(List<FilterParam> filters) {
        // One map entry per key, so a later filter with the same key overwrites an earlier one.
        HashMap<String, String> params = new HashMap<>();
        for (FilterParam filter : filters) {
            // Custom parameters take precedence over the rating and key/value rules below.
            if (ViewUtils3.hasCustomParams(filter)) {
                ViewUtils3.putCustomParams(params, filter);
            } else if (filter instanceof RatingFilter) {
                params.put("minRating", ((RatingFilter) filter).getMinRating());
                params.put("maxRating", ((RatingFilter) filter).getMaxRating());
            } else if (filter.getKey() != null && filter.getLeagueId() != null) {
                params.put(filter.getKey(), filter.getLeagueId());
            }
        }
        return params;
    }

    // Get sort filter
    private String getSortFilter() {
        // Falls back to the rating label when mItems has no ClubImportSortItem. Only the first
        // sort item counts.
        String result = FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_rating);
        for (FilterParam item : mItems) {
            if (item instanceof ClubImportSortItem) {
                result = ((ClubImportSortItem) item).getLabel();
                break;
            }
        }
        return result;
    }

    // Get order direction
    private String getOrderFilter() {
        for (FilterParam item : mItems) {
            if (item instanceof OrderFilter) {
                return ((OrderFilter) item).getValue();
            }
        }
        // Null means no direction was picked. openOrderDialog then derives one from the sort.
        return null;
    }

    // Get evo filter
    private String getEvoFilter() {
        // Falls back to the all-players label. applyEventFilter never stores that label, so its
        // absence means no evo filter.
        String result = FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_all_players);
        for (FilterParam item : mItems) {
            if (item instanceof EvoFilterItem) {
                result = ((EvoFilterItem) item).getValue();
                break;
            }
        }
        return result;
    }

    // Get default order for the sort label
    private String getDirectionLabel(String sortLabel) {
        boolean isAsc = false;
        // Only the name and position sorts default to ascending, and every other label, or null,
        // defaults to descending. For example, the price label gives the descending string.
        if (sortLabel != null) {
            isAsc = sortLabel.equals(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_name))
                    || sortLabel.equals(FbApplication.getInstance().getStringResource(R.string.club_import_players_sort_position));
        }
        return FbApplication.getInstance().getStringResource(isAsc ? R.string.club_import_players_asc : R.string.club_import_players_desc);
    }

    // Load players for the query
    public void search(final String query, final int page) {
        // The query is stored even when nothing is requested, so later dialogs still see it.
        mQuery = query;
        // No request is made without a view or a logged-in user.
        if (mListener != null && FbApplication.getInstance().isUserLoggedIn()) {
            HashMap<String, String> map = buildQueryParams(mItems);
            String baseUrl = RenvevanUrls.getClubImportPlayersUrl(query, FbApplication.getInstance().getUserSettings().getPlatform());
            Observable<ClubPlayersResponse> request;
            String url = buildUrl(baseUrl, map);
            // Evolution mode uses a separate endpoint for the same URL and page.
            if (mListener.isEvolutionMode()) {
                request = mRepository.getEvolutionsPage(url, true, FbApplication.getInstance().getUserToken(), page);
            } else {
                request = mRepository.getPaginatedItems(url, FbApplication.getInstance().getUserToken(), page);
            }
            // The request is only subscribed when checkConnectionPanel returns true. Otherwise the
            // observable is built and dropped.
            if (checkConnectionPanel()) {
                // Runs the call on a background scheduler and delivers it on the main one.
                // RxHelper keeps the subscription.
                RxHelper.addDisposable(request.subscribeOn(WorkSchedulers.background())
                        .observeOn(UiSchedulers.main())
                        .subscribeWith(new SafeObserver<ClubPlayersResponse>(false) {
                            @Override
                            public void onNext(ClubPlayersResponse data) {
                                // A response without data shows nothing and leaves the current
                                // list as it is.
                                if (mListener != null && data.getData() != null) {
                                    mListener.showPlayers(toListItems(data.getData().getPlayers(), query));
                                }
                            }
                        }));
            }
        }
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Clearing the view after the base unregister makes pending delayed callbacks and late
        // responses do nothing.
        mListener = null;
    }

    /**
     * Convert to list
     */
    private List<Countable> toListItems(List<PlayerItem2> list, String query) {
        // A null player list gives an empty result rather than null.
        List<Countable> countables = new ArrayList<>();
        if (list != null) {
            for (PlayerItem2 item : list) {
                countables.add(new ClubImportPlayerItem(item, query));
            }
        }
        return countables;
    }

    /**
     * Attach listener
     */
    public void attachListener(ClubImportView listener) {
        this.mListener = listener;
        // Needed before onEvent can receive CardEventWrapper events from the option dialogs.
        super.registerEventBus();
    }

    /**
     * On event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper event) {
        // Picks from the sort, order and evo dialogs are ignored in evolution mode.
        if (mListener == null || mListener.isEvolutionMode()) {
            return;
        }
        CardEvent data = event.getEvent();
        // The event is captured before the delay, so the handler uses it even if the wrapper
        // changes.
        new Handler().postDelayed(() -> handleCardEvent(data), 300);
    }

    private void handleCardEvent(CardEvent event) {
        applyEventFilter(event);
    }

    private void applyEventFilter(CardEvent event) {
        List<FilterParam> list = new ArrayList<>();
        switch (event.getType()) {
            case 173:
                // The new sort item is added first and the others are prepended, so it ends up
                // last. For example, [A, S1] with a new S2 becomes [A, S2].
                list.add(new ClubImportSortItem(event.getValue()));
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(ClubImportSortItem.class.getName())) {
                        list.add(0, item);
                    }
                }
                break;
            case 650:
                // Choosing all players only removes the existing EvoFilterItem and adds nothing,
                // which makes getEvoFilter fall back to that label.
                if (!FbApplication.getInstance().getStringResource(R.string.club_import_players_evo_all_players).equals(event.getValue())) {
                    list.add(new EvoFilterItem(event.getValue()));
                }
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(EvoFilterItem.class.getName())) {
                        list.add(0, item);
                    }
                }
                break;
            case 415:
                list.add(new OrderFilter(event.getValue()));
                for (FilterParam item : mItems) {
                    if (!item.getClass().getName().equals(OrderFilter.class.getName())) {
                        list.add(0, item);
                    }
                }
                break;
        }
        // apply filters
        mItems.clear();
        mItems.addAll(list);
        if (mListener != null) {
            mListener.setFilters(mItems);
            mListener.onApplyFilters();
        }
    }
}
