/*
 * Loads a user's swap trackers and turns them into list rows for an EventCallback view.
 * loadTrackerDetail fetches the trackers and news first. When a user is logged in, it chains into
 * loadTrackers, which fetches the ids kept in typeFilters. Either path ends with buildRows
 * followed by updateCounts. filterByType, toggleTracker and the dialog and news helpers then work
 * on the stored trackers, newsItems and typeFilters, and filterByType returns early until a detail
 * load has filled trackers. Requests run on the io scheduler, deliver on the main thread, and each
 * subscription is added to disposables.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list_dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SwapTrackerPresenter extends BaseScreen {
    private EventCallback view;
    private SwapTrackerService service;
    /**
     * Ids treated as selected. They are filled from the server response in loadTrackers, edited by
     * toggleTracker through updateFilter, and reset to null by a logged-out load. Rows and the
     * swapped count are matched against this list by tracker id.
     */
    private List<String> typeFilters = null;
    private List<String> searchFilters = null;
    private List<SwapTracker> trackers;
    private List<NewsItem> newsItems;

    public SwapTrackerPresenter() {
        super();
        service = ApiClient3.getApi().create(SwapTrackerService.class);
    }

    /**
     * Counts trackers whose price is non-null; a null list gives 0. For example, prices {5, null,
     * 3} give 2.
     */
    private int countPriced(List<SwapTracker> items) {
        if (items == null) return 0;
        int count = 0;
        for (SwapTracker tracker : items) {
            if (tracker.getPrice() != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts the selected ids that match at least one tracker id. The inner break stops at the
     * first match, so each id counts at most once per pass, but a repeated id counts each time it
     * appears. For example, ids [a, a, z] against trackers a and b give 2.
     */
    private int countSelected(List<SwapTracker> items, List<String> selected) {
        if (items == null || selected == null) return 0;
        int count = 0;
        for (String id : selected) {
            for (SwapTracker tracker : items) {
                if (tracker.getId().equals(id)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Collects each tracker's normalized type once, in first-seen order, and skips null results;
     * an unset trackers list gives an empty list.
     */
    private List<String> collectTypeNames() {
        List<String> result = new ArrayList<>();
        if (trackers != null) {
            for (SwapTracker tracker : trackers) {
                String type = ViewUtils3.normalizeType(tracker.getType());
                if (type != null && !result.contains(type)) {
                    result.add(type);
                }
            }
        }
        return result;
    }

    /**
     * Fetches the logged-in user's selection. The returned types replace typeFilters only when the
     * response reports success and the list is non-null; otherwise the previous value stays. Rows
     * are then rebuilt from the stored trackers and the counts refreshed. Nothing is sent when the
     * user is logged out or checkConnectionPanel returns false.
     */
    private void loadTrackers(int position) {
        if (FbApplication.getDataController().isLoggedIn()) {
            Observable observable = service.fetchTrackers(FbApplication.getDataController().getUserSession().getId());
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<TrackerListResponse>(false) {
                    @Override
                    public void onNext(TrackerListResponse response) {
                        if (view == null) return;
                        if (response.isSuccess() != null && response.isSuccess() && response.getTypes() != null) {
                            typeFilters = response.getTypes();
                        }
                        view.onItems(buildRows(trackers, position, typeFilters));
                        updateCounts();
                    }
                }));
            }
        }
    }

    /**
     * Returns a new list of the trackers that are non-null, priced and not hidden, and leaves the
     * input unchanged.
     */
    private ArrayList<SwapTracker> filterVisible(List<SwapTracker> data) {
        ArrayList<SwapTracker> list = new ArrayList<>();
        for (SwapTracker tracker : data) {
            if (tracker != null && tracker.getPrice() != null && !tracker.isHidden()) {
                list.add(tracker);
            }
        }
        return list;
    }

    /**
     * Adds the id to typeFilters without creating a duplicate, or removes its first occurrence.
     * Does nothing while typeFilters or the id is null.
     */
    private void updateFilter(String type, boolean addType) {
        if (typeFilters != null && type != null) {
            if (addType) {
                if (!typeFilters.contains(type)) {
                    typeFilters.add(type);
                }
            } else {
                typeFilters.remove(type);
            }
        }
    }

    /**
     * Reports the total, the priced count and the selected count to the view, in that argument
     * order.
     */
    private void updateCounts() {
        int count = trackers.size();
        int priced = countPriced(trackers);
        int swapped = countSelected(trackers, typeFilters);
        view.onRange(count, priced, swapped);
    }

    /**
     * Builds one SwapTrackerItem per non-null tracker, marked swapped when its id is in selected,
     * and appends a footer ad item after the rows when RoundRobinCounter is active. Sorting
     * happens in place on source, so passing the stored trackers list reorders it for later calls.
     * Positions other than 584 and 919 keep the current order.
     */
    private List<Countable> buildRows(List<SwapTracker> source, int position, List<String> selected) {
        List<Countable> countables = new ArrayList<>();
        if (source != null) {
            if (position == 584) {
                source.sort(new PriceComparator());
            } else if (position == 919) {
                source.sort(new TypeComparator());
            }

            for (SwapTracker card : source) {
                if (card == null) continue;

                SwapTrackerItem item = new SwapTrackerItem(card);
                // mark the row when its id is among the selected ids
                if (selected != null) {
                    loop:
                    for (String id : selected) {
                        if (ViewUtils3.equalsNullSafe(card.getId(), id)) {
                            item.setSwapped(true);
                            break loop;
                        }
                    }
                }

                countables.add(item);
            }

            if (RoundRobinCounter.getInstance().isActive()) {
                countables.add(new BcFooterAdItem(RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next()));
            }
        }

        return countables;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    /**
     * For type All, position 962 shows every stored tracker and any other position shows only the
     * visible ones. Otherwise trackers are matched by type ignoring case, then the same visibility
     * rule applies; for example, type "gold" matches a tracker of type "Gold".
     */
    public void filterByType(int position, String type) {
        if (trackers == null) return;

        if (type.equals("All")) {
            if (position != 962) {
                view.onItems(buildRows(filterVisible(trackers), position, typeFilters));
                return;
            }

            view.onItems(buildRows(trackers, position, typeFilters));
            return;
        }

        ArrayList<SwapTracker> filtered = new ArrayList<>();
        for (SwapTracker tracker : trackers) {
            if (tracker != null && tracker.getType() != null && tracker.getType().equalsIgnoreCase(type)) {
                filtered.add(tracker);
            }
        }

        List<SwapTracker> source = position != 962 ? filterVisible(filtered) : filtered;
        view.onItems(buildRows(source, position, typeFilters));
    }

    /**
     * Sends the new state for one tracker. On success, it updates typeFilters and the counts and
     * confirms the toggle at index. On an unsuccessful response, it reports an error and tells the
     * view to revert the row to !active.
     */
    public void toggleTracker(String trackerId, boolean active, int index) {
        if (FbApplication.getDataController().isLoggedIn()) {
            Observable observable = service.toggleTracker(FbApplication.getDataController().getUserSession().getId(), trackerId, active ? 1 : 0);
            if (checkConnectionPanel()) {
                disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SwapResponse>(true) {
                    @Override
                    public void onNext(SwapResponse response) {
                        if (response.isSuccess() != null && response.isSuccess()) {
                            updateFilter(trackerId, active);
                            updateCounts();
                            view.onToggle(index, active);
                        } else {
                            onError(new Throwable());
                            view.onToggle(index, !active);
                        }
                    }
                }));
            }
        }
    }

    /**
     * requestPlayerRefresh runs before the connection check, so it happens even when no request is
     * sent.
     */
    public void loadTrackerDetail(String trackerId, int position) {
        Observable observable = service.fetchTrackerDetail(RenvevanUrls.swapTokenUrl(RenvevanUrls.getVersion()), trackerId);
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            disposables.add((Disposable) observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ProfileResponse>(true, false) {
                @Override
                public void onNext(ProfileResponse response) {
                    if (view == null) return;
                    if (response.getData() != null) {
                        // Both lists are stored before either branch, because buildRows,
                        // updateCounts and showNews read these fields.
                        trackers = response.getData().getTrackers();
                        newsItems = response.getData().getNews();
                        if (FbApplication.getDataController().isLoggedIn()) {
                            loadTrackers(position);
                        } else {
                            hideProgress();
                            // A logged-out load clears any selection left from an earlier load, so
                            // no row is marked swapped.
                            typeFilters = null;
                            view.onItems(buildRows(trackers, position, typeFilters));
                            updateCounts();
                        }
                    } else {
                        EventBusHelper.post(new ErrorEvent(com.renvevan.R.string.common_error, 268));
                    }
                }
            }));
        }
    }

    /**
     * Posts the news list when it has entries; an empty or never-loaded list posts an error event
     * instead.
     */
    public void showNews() {
        if (newsItems != null && newsItems.size() != 0) {
            EventBusHelper.post(new SwapTrackerNewsEvent(newsItems));
        } else {
            EventBusHelper.post(new ErrorEvent(com.renvevan.R.string.swap_tracker_news_not_found, 268));
        }
    }

    /**
     * Shows a dialog of the distinct tracker types and passes the chosen item to the view's
     * onMessage.
     */
    public void showTypeFilterDialog() {
        ListDialogItem event = new ListDialogItem(FbApplication.getDataController().getString(R.string.swap_tracker_type_filter_popup_title), ViewUtils3.toDialogItems(collectTypeNames()), new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(String item) {
                view.onMessage(item);
            }
        });

        EventBusHelper.post(event);
    }

    /**
     * The view is set before event-bus registration, so a RefreshEvent delivered right after
     * registering finds it.
     */
    public void attachView(EventCallback view) {
        this.view = view;
        super.registerEventBus();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        view.onDone();
    }
}
