/*
 * Drives the Sbc list screen: it fetches the sets for one id, wraps them, and redraws the view
 * through a pipeline that marks favorites, can keep only available sets, and filters by name.
 * Requests run on the io scheduler, results arrive on the main thread, and each subscription is
 * kept in disposables. Follow-up data such as completed counts, favorites and filter choices
 * arrives as EventBus events handled below. Filter dialogs are opened by posting events tagged
 * with a request code; the chosen entry comes back as a CardEventWrapper, is handled after a short
 * delay, and becomes a FilterParam in messages. attachView must come before loading, because
 * handlers and buildItems use the view.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.controller.NotificationsController;
import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;
import com.renvevan.mvp.notifications.sbc.dialog.NotificationSbcOptionsDialog;
import com.renvevan.mvp.sbc.main.SbcMainFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.onesignal.OneSignal;
import org.greenrobot.eventbus.Subscribe;
import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class SbcPresenter extends BaseScreen {

    /**
     * Created once in the constructor, and every network call below goes through it.
     */
    private SbcApi repository;

    /**
     * Wrappers built from the latest set response; while this is null, refreshItems and
     * applyPlayerCounts do nothing.
     */
    private List<SbcSetWrapper> items;
    private String sbcId;
    private SbcScreenView view;
    /**
     * Active filter entries, holding at most one per concrete FilterParam class because addMessage
     * replaces entries by class name.
     */
    private ArrayList<FilterParam> messages = new ArrayList<>();
    /**
     * Favorites from the last SbcFavoritesReturnedEvent; while this is null, markFavorites leaves
     * each wrapper's flag unchanged.
     */
    private List<SbcFavorite> favorites = null;
    private List<SbcSetWrapper> filteredItems = null;
    /**
     * Empty by default, which makes filterByName return its input unchanged.
     */
    private String searchQuery = "";
    private boolean showOnlyAvailable = false;
    /**
     * Raw sets from the last load made with saveFilterSelections true; countMatchingFavorites
     * counts against this list and counts all favorites while it is null.
     */
    private List<SbcSetResponse> selectedFilters;

    /**
     * Set when a filter dialog is requested and cleared only by FilterDialogClosedEvent, so a
     * second show call made before the close is ignored.
     */
    boolean dialogOpen = false;

    public SbcPresenter() {
        super();
        repository = ApiClient3.getApi().create(SbcApi.class);
    }

    @Override
    public void unregisterScreen() {
        // Sets the in-app message trigger to 0, pairing with the 1 set in attachView; the trigger
        // is sent only when the notifications controller is initialized.
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Sbc", "0");
        }
        setMenuVisible();
        // Drops the held SbcItemChangedEvent before the base class unregisters; view is cleared
        // last, so callbacks that arrive later see null and skip their updates.
        AppServices.removeStickyEvent(SbcItemChangedEvent.class);
        super.unregisterScreen();
        view = null;
    }

    public void loadSbcData(String sbcId, boolean saveFilterSelections) {
        this.sbcId = sbcId;
        Observable<SbcSetListResponse> observable = repository.getSbcSets(RenvevanUrls.allSbcSetsByIdsUrl(RenvevanUrls.getVersion()), sbcId);
        requestPlayerRefresh();
        // When checkConnectionPanel returns false, no subscription is made and items keep their
        // previous value.
        if (checkConnectionPanel()) {
            // Work runs on the io scheduler and onNext runs on the main thread; the returned
            // Disposable is added to the inherited disposables.
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcSetListResponse>(true) {
                @Override
                public void onNext(SbcSetListResponse sbcResponseWrapper) {
                    if (view != null) {
                        view.showProgress();
                        // the field may have been cleared while the request was running
                        if (SbcPresenter.this.sbcId != null) {
                            List<SbcSetResponse> newItems = sbcResponseWrapper.getSets();
                            // Replaces the whole wrapper list, so counts and favorite flags start
                            // again from their defaults.
                            items = buildItems(newItems);
                            if (saveFilterSelections) {
                                selectedFilters = newItems;
                            }
                            // For signed-in users, counts and favorites are requested by event and
                            // the redraw is left to the SbcCompletedChallengesReturnedEvent and
                            // SbcFavoritesReturnedEvent handlers; for guests the list is drawn at
                            // once and any pending open request is handled.
                            if (FbApplication.getDataController().isUserLoggedIn()) {
                                AppServices.register(new GetSbcCompletedChallengesEvent());
                                AppServices.register(new GetSbcFavoritesEvent(RenvevanUrls.favSetsUrl(RenvevanUrls.getVersion())));
                            } else {
                                refreshItems();
                                handleResultCode();
                            }
                        }
                    }
                }
            }));
        }
    }

    /**
     * Uses view without a null check, so call it only while a view is attached.
     */
    public void clearMessages() {
        messages.clear();
        view.showChallenges(messages);
    }

    /**
     * Redraws from the items already loaded; no new set request is made apart from the votes fetch
     * that refreshItems triggers.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        refreshItems();
    }

    /**
     * The codes passed to buildFilterItems are the ones handleResponseCode switches on: 204
     * category, 802 loans, 401 repeat, 403 sort and 261 type.
     */
    public void showCategoryFilter(List<String> categories, String selectedCategory) {
        if (dialogOpen) return;
        dialogOpen = true;
        List<CardEvent> items = ViewUtils3.buildFilterItems(categories, 204, selectedCategory, false);
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getDataController().getString(R.string.sbc_filter_category), items, false, null);
        AppServices.register(event);
    }

    public void showLoanFilter(String selectedLoan) {
        if (dialogOpen) return;
        dialogOpen = true;
        List<String> loans = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.sbc_loans));
        List<CardEvent> items = ViewUtils3.buildFilterItems(loans, 802, selectedLoan, false);
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getDataController().getString(R.string.sbc_filter_loans), items, false, null, false, null);
        AppServices.register(event);
    }

    /**
     * Its 401 choice and the type dialog's 261 choice exclude each other, because
     * handleResponseCode drops the FilterParam made by the other code before adding its own.
     */
    public void showRepeatFilter(String selectedRepeat) {
        if (dialogOpen) return;
        dialogOpen = true;
        List<String> repeats = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.sbc_repeat));
        List<CardEvent> items = ViewUtils3.buildFilterItems(repeats, 401, selectedRepeat, false);
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getDataController().getString(R.string.sbc_filter_repeat), items, false, null, false, FbApplication.getDataController().getString(R.string.sbc_repeatable_description), null);
        AppServices.register(event);
    }

    public void showSortFilter(String selectedSort) {
        if (dialogOpen) return;
        dialogOpen = true;
        List<String> sorts = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.sbc_sort));
        List<CardEvent> items = ViewUtils3.buildFilterItems(sorts, 403, selectedSort, false);
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getDataController().getString(R.string.sbc_filter_sort), items, false, null, false, null);
        AppServices.register(event);
    }

    public void showTypeFilter(String selectedType) {
        if (dialogOpen) return;
        dialogOpen = true;
        List<String> types = Arrays.asList(FbApplication.getDataController().getStringArray(R.array.sbc_type));
        List<CardEvent> items = ViewUtils3.buildFilterItems(types, 261, selectedType, false);
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getDataController().getString(R.string.sbc_filter_type), items, false, null, false, FbApplication.getDataController().getString(R.string.sbc_type_description), null);
        AppServices.register(event);
    }

    /**
     * Does nothing while sbcId is null, which is the case before the first load and after
     * SbcCategoriesReturnedEvent; it passes false, so selectedFilters keeps its last value.
     */
    public void reload() {
        if (sbcId == null) {
            return;
        }
        loadSbcData(sbcId, false);
    }

    /**
     * Removes the first entry equal to message, then redraws; a view must be attached.
     */
    public void removeMessage(Object message) {
        messages.remove(message);
        view.showChallenges(messages);
    }

    /**
     * Fetches set votes and hands them to view.showResult; refreshItems calls this on every
     * redraw, so each redraw issues one request when connected.
     */
    public void loadFavorites() {
        Observable<SbcVotesResponse> observable = repository.getSbcVotes(RenvevanUrls.allSbcSetsVotesUrl(RenvevanUrls.getVersion()));
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcVotesResponse>(false) {
                @Override
                public void onNext(SbcVotesResponse squadResponseWrapper) {
                    if (view != null) {
                        view.showResult(squadResponseWrapper);
                    }
                }
            }));
        }
    }

    /**
     * The three platform prices fall back to null when the set has no price; of the listener
     * callbacks, only onAdd acts, by posting the notification to be saved.
     */
    public void showOptions(SbcSetResponse sbcItem) {
        if (sbcItem == null) return;
        String price = PriceUtils.formatPrice(sbcItem.getPrice());
        SbcNotification newNotification = new SbcNotification(null, price, 1, sbcItem.getName(), sbcItem.getPrice() != null ? sbcItem.getPrice().getPsPrice() : null, sbcItem.getPrice() != null ? sbcItem.getPrice().getXboxPrice() : null, sbcItem.getPrice() != null ? sbcItem.getPrice().getPcPrice() : null, sbcItem.getImage(), sbcItem.getId(), null, true, null);
        FbApplication.getInstance().getDataStore().showNotificationOptions(newNotification, 441, new NotificationSbcOptionsDialog.Listener() {
            @Override
            public void onUpdate(SbcNotification item) {
            }

            @Override
            public void onDelete(SbcNotification item) {
            }

            @Override
            public void onAdd(SbcNotification item) {
                AppServices.register(new SaveNotificationSbcEvent(item));
            }
        });
    }

    public void showLoginPrompt() {
        String message = FbApplication.getDataController().getString(R.string.sbc_login_for_favorites);
        AppServices.register(new LoginPromptEvent(message));
    }

    public void attachView(SbcScreenView view) {
        // Sets the in-app message trigger to 1, which unregisterScreen resets to 0.
        if (NotificationsController.getInstance().isInitialized()) {
            OneSignal.getInAppMessages().addTrigger("Sbc", "1");
        }
        // Assigned before the bus is registered, because several handlers use view without a null
        // check.
        this.view = view;
        super.registerEventBus();
        // Drops any held completed-counts event so counts from before this attach are not applied,
        // then posts the categories URL.
        AppServices.removeStickyEvent(SbcCompletedChallengesReturnedEvent.class);
        AppServices.register(new StringHolder(RenvevanUrls.sbcCategoriesUrl(RenvevanUrls.getVersion())));
    }

    public void setShowOnlyAvailable(boolean showOnlyAvailable) {
        this.showOnlyAvailable = showOnlyAvailable;
        refreshItems();
    }

    /**
     * Sets each wrapper's count from data keyed by set id and uses 0 when the set, its id or its
     * entry is missing; for example, data {a:3} over sets a and b gives counts 3 and 0. A null map
     * keeps the current counts. In both cases the list is redrawn and any pending open request is
     * handled.
     */
    public void applyPlayerCounts(Map<String, Integer> data) {
        if (items == null) return;
        if (data == null) {
            refreshItems();
            handleResultCode();
            return;
        }
        for (SbcSetWrapper item : items) {
            SbcSetResponse set = item.getSet();
            if (set == null || set.getId() == null || data.get(set.getId()) == null) {
                item.setCount(0);
            } else {
                item.setCount(data.get(set.getId()));
            }
        }
        refreshItems();
        handleResultCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcCategoriesReturnedEvent event) {
        // Clearing sbcId makes a loadSbcData response still in flight skip its update, and turns
        // reload into a no-op until a category is picked through code 204.
        sbcId = null;
        List<String> items = event.getItems();
        view.showNames(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcCompletedChallengesReturnedEvent counts) {
        // When no counts are present, the list is redrawn with the current counts.
        if (counts == null || counts.getCounts() == null) {
            refreshItems();
            handleResultCode();
        } else {
            applyPlayerCounts(counts.getCounts());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcSetUpdatedEvent event) {
        // On success, the held counts are dropped and requested again so the changed set's count
        // is refreshed.
        if (!event.isSuccess()) {
            AppServices.register(new ErrorEvent(R.string.logged_user_action_error));
        } else {
            AppServices.removeStickyEvent(SbcCompletedChallengesReturnedEvent.class);
            AppServices.register(new GetSbcCompletedChallengesEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcFavoritesReturnedEvent event) {
        // Stored before refreshItems so markFavorites uses the new list; setPage receives the
        // number of favorites found among selectedFilters.
        favorites = event.getFavoritesList();
        refreshItems();
        if (view != null) {
            view.setPage(countMatchingFavorites(favorites));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetFiltersEvent event) {
        // Clears the available-only flag without redrawing, so the list keeps its current
        // filtering until the next refreshItems.
        AppServices.removeStickyEvent(SbcItemChangedEvent.class);
        showOnlyAvailable = false;
        view.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcRequestFailedEvent event) {
        // After posting the error, redraws with whatever items are already loaded.
        AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
        refreshItems();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetSbcCompletedEvent event) {
        User user = FbApplication.getDataController().getUser();
        // Requires a signed-in user with a token; otherwise a generic error is posted and no
        // request is made.
        if (user == null || user.getToken() == null) {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        } else {
            Observable<GenericResponse> observable = repository.resetCompletedChallenges(RenvevanUrls.resetCompletedChallengesUrl(RenvevanUrls.getVersion()), user.getToken(), event.getSetId());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GenericResponse>(true) {
                    @Override
                    public void onNext(GenericResponse resp) {
                        // On success, the view switches to the event's item position and counts
                        // are requested again.
                        if (resp.getSuccess() && view != null) {
                            view.showTab(event.getItemPosition());
                            AppServices.register(new GetSbcCompletedChallengesEvent());
                        }
                    }
                }));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcVoteEvent event) {
        User user = FbApplication.getDataController().getUser();
        // Voting needs a token; without one, a login message is posted instead of a request.
        if (user == null || user.getToken() == null) {
            AppServices.register(new LoginMessageEvent(FbApplication.getDataController().getString(R.string.login_to_vote_title)));
        } else {
            Observable<SbcVoteResponse> observable = repository.voteSbcSet(RenvevanUrls.sbcSetVoteUrl(RenvevanUrls.getVersion()), user.getToken(), event.getSetId(), event.getVoteType());
            requestPlayerRefresh();
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcVoteResponse>(true) {
                    @Override
                    public void onNext(SbcVoteResponse sbcVoteResponse) {
                        // There are four outcomes: success shows a notice and marks the vote in
                        // the view, the literal alreadyVoted gets its own message, any other
                        // non-null data is shown as the error text, and null data gets a generic
                        // error.
                        if (ViewUtils3.isSuccessResponse(sbcVoteResponse.getData())) {
                            AppServices.register(new ErrorEvent(R.string.sbc_vote_success, 943));
                            if (view != null) {
                                view.showMessage(event.getSetId(), event.getVoteType());
                            }
                        } else if (sbcVoteResponse.getData() != null && sbcVoteResponse.getData().equals("alreadyVoted")) {
                            AppServices.register(new ErrorEvent(R.string.reviews_already_voted, 268));
                        } else if (sbcVoteResponse.getData() != null) {
                            AppServices.register(new ErrorEvent(sbcVoteResponse.getData(), 268));
                        } else {
                            AppServices.register(new ErrorEvent(R.string.common_error, 268));
                        }
                    }
                }));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterDialogClosedEvent event) {
        // Lets the show*Filter methods open a dialog again.
        dialogOpen = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper wrapper) {
        CardEvent event = wrapper.getEvent();
        // new Handler() binds to the main looper here because MAIN-mode handlers run on the main
        // thread, and the choice is handled 300 ms later.
        new Handler().postDelayed(() -> dispatchResponse(event), 300);
    }

    private void dispatchResponse(CardEvent event) {
        // The view may have been detached during the delay.
        if (view == null) return;
        handleResponseCode(event);
    }

    /**
     * Applies a pending SbcOpenRequest and removes it, except for a well-formed 409 request. Code
     * 772 shows the data as the title and 93 retries. Code 409 expects exactly two comma-separated
     * parts: x,y shows title x and keeps the request, so the next call sees it again, while x
     * alone retries and removes it.
     */
    private void handleResultCode() {
        SbcOpenRequest result = AppServices.getComponent(SbcOpenRequest.class);
        if (result == null) {
            return;
        }
        switch (result.getCode()) {
            case 772:
                view.showTitle(result.getData());
                AppServices.removeStickyEvent(SbcOpenRequest.class);
                break;
            case 93:
                view.onRetry();
                AppServices.removeStickyEvent(SbcOpenRequest.class);
                break;
            case 409:
                String[] parts = result.getData().split(",");
                if (parts.length != 2) {
                    view.onRetry();
                    AppServices.removeStickyEvent(SbcOpenRequest.class);
                } else {
                    view.showTitle(parts[0]);
                }
                break;
            default:
                AppServices.removeStickyEvent(SbcOpenRequest.class);
        }

    }

    /**
     * Turns a dialog choice into a FilterParam according to its request code, and unknown codes
     * add nothing; a category choice (204) also reloads with its id, which becomes the new sbcId.
     */
    private void handleResponseCode(CardEvent event) {
        FilterParam message = null;
        switch (event.getRequestCode()) {
            case 204:
                message = new CategoryFilter(event.getId(), event.getText());
                loadSbcData(event.getId(), false);
                break;
            case 802:
                message = new LoanFilter(event.getText());
                break;
            case 401:
                removeMessageOfClass(TypeFilter.class.getName());
                message = new CategoryIdFilter(event.getText());
                break;
            case 403:
                message = new SortFilter(event.getText());
                break;
            case 261:
                removeMessageOfClass(CategoryIdFilter.class.getName());
                message = new TypeFilter(event.getText());
                break;
        }
        if (message == null) return;
        addMessage(message);
        view.showChallenges(messages);
    }

    /**
     * Returns right after removing, which avoids continuing the for-each over a modified list;
     * only the first entry of that exact class is removed.
     */
    private void removeMessageOfClass(String name) {
        if (name == null || messages == null || messages.size() == 0) {
            return;
        }
        for (FilterParam item : messages) {
            if (item.getClass().getName().equals(name)) {
                messages.remove(item);
                return;
            }
        }
    }

    /**
     * Replaces entries by concrete class: an existing entry of the same class is removed and the
     * new one appended, so [Loan, Sort] plus a new Loan becomes [Sort, Loan']. The loop breaks
     * after removing for the same reason as in removeMessageOfClass.
     */
    private void addMessage(FilterParam message) {
        if (message == null) return;
        for (FilterParam m : messages) {
            if (m.getClass().getName().equals(message.getClass().getName())) {
                messages.remove(m);
                break;
            }
        }
        messages.add(message);
        view.showChallenges(messages);
    }

    /**
     * markFavorites edits the wrappers in place, filterAvailable copies the available ones only
     * when showOnlyAvailable is set, and filterByName then narrows the list by searchQuery; the
     * result goes to the view and into filteredItems.
     */
    private void refreshItems() {
        if (items == null) return;
        if (showOnlyAvailable) {
            filteredItems = filterByName(filterAvailable(markFavorites(items)), searchQuery);
            view.showPlayers(filteredItems);
        } else {
            filteredItems = filterByName(markFavorites(items), searchQuery);
            view.showPlayers(filteredItems);
        }
        loadFavorites();
    }

    /**
     * Matches the set name by case-insensitive substring, so the query gold keeps Golden Icon.
     * With a null or empty query the same list object is returned; otherwise wrappers without a
     * set are dropped.
     */
    private List<SbcSetWrapper> filterByName(List<SbcSetWrapper> items, String searchQuery) {
        if (items == null || searchQuery == null || searchQuery.length() == 0)
            return items;
        List<SbcSetWrapper> matching = new ArrayList<>();
        for (SbcSetWrapper item : items) {
            if (item.getSet() == null) continue;
            if (item.getSet().getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                matching.add(item);
            }
        }
        return matching;
    }

    /**
     * Each wrapper is reset to false first so sets removed from favorites lose the flag, then set
     * to true on the first favorite whose setId equals the set id.
     */
    private List<SbcSetWrapper> markFavorites(List<SbcSetWrapper> items) {
        if (items == null || favorites == null) return items;
        for (SbcSetWrapper item : items) {
            item.setFavorite(false);
            for (SbcFavorite favorite : favorites) {
                if (item.getSet() != null && item.getSet().getId().equals(favorite.getSetId())) {
                    item.setFavorite(true);
                    break;
                }
            }
        }
        return items;
    }

    /**
     * Returns a new list holding only available wrappers, unless the input is null.
     */
    private List<SbcSetWrapper> filterAvailable(List<SbcSetWrapper> items) {
        if (items == null) return items;
        List<SbcSetWrapper> availableItems = new ArrayList<>();
        for (SbcSetWrapper item : items) {
            if (item.isAvailable()) availableItems.add(item);
        }
        return availableItems;
    }

    /**
     * Counts favorite and selected-set pairs with equal ids: favorites a, c against selected a, b
     * give 1. A favorite that matches two selected sets counts twice.
     */
    private int countMatchingFavorites(List<SbcFavorite> favorites) {
        int count = 0;
        if (favorites == null) return 0;
        if (selectedFilters == null) return favorites.size();
        for (SbcFavorite favorite : favorites) {
            for (SbcSetResponse selectedFilter : selectedFilters) {
                if (ViewUtils3.equalsNullable(selectedFilter.getId(), favorite.getSetId())) count++;
            }
        }
        return count;
    }

    /**
     * Each wrapper starts with count 0, not marked as a favorite, and with the view's current
     * page; a view must be attached, which onNext in loadSbcData checks first.
     */
    private List<SbcSetWrapper> buildItems(List<SbcSetResponse> sbcs) {
        List<SbcSetWrapper> items = new ArrayList<>();
        if (sbcs != null) {
            for (int i = 0; i < sbcs.size(); i++) {
                items.add(new SbcSetWrapper(sbcs.get(i), 0, false, 0, 0, view.getCurrentPage(), this));
            }
        }
        return items;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotificationSbcsReturnedEvent event) {
        // Acts only while SbcMainFragment is current and a view is attached. Page 294 hides the
        // progress, and page 66 with at least one notification shows a toast naming the first one,
        // whose action opens screen 409.
        if (view != null && isCurrentActivity(SbcMainFragment.class)) {
            if (view.getCurrentPage() == 294) {
                view.hideProgress();
            } else if (view.getCurrentPage() == 66 && event.getSbcs() != null && !event.getSbcs().isEmpty()) {
                SbcNotification sbc = event.getSbcs().get(0);
                if (sbc != null && sbc.getName() != null) {
                    String message = String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.notifications_sbc_added), sbc.getName());
                    AppServices.register(new ShowToast24Event(message, 896, FbApplication.getDataController().getString(R.string.notifications_view), new Toast24Dialog.ActionListener() {
                        @Override
                        public void onAction() {
                            FbApplication.getInstance().getDataStore().openScreen(409);
                        }
                    }));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowEmptyStateEvent emptyStateEvent) {
        // Ignored unless SbcMainFragment is current.
        if (!isCurrentActivity(SbcMainFragment.class)) return;
        if (view != null) view.showEmptyState();
    }

}
