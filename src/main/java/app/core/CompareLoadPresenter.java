/*
 * Keeps every loaded set in allItems and shows the view only those matching query, so searching
 * never touches storage. load clears the list, then fills it at once from preferences or later
 * from the account request; both paths end in showFiltered, which does nothing until attachView
 * has set a view. delete removes a set where it is stored, then from allItems and from the view by
 * key.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the saved compare sets list: type 742 lists the sets stored on the phone, type 825
 * the sets saved on the account. It keeps the full list, filters it by name for the search box and
 * deletes sets from where they are stored.
 */
public class CompareLoadPresenter extends BasePresenter {

    private CompareLoadView view;
    private CompareRepository compareRepo;
    private int type = 742;
    /**
     * Stored lower-cased; the empty string matches every set.
     */
    private String query = "";
    /**
     * The unfiltered sets of the current type; the shown rows are a filtered copy built on each
     * showFiltered call.
     */
    private ArrayList<CompareLoadItem> allItems = new ArrayList<>();

    public CompareLoadPresenter() {
        compareRepo = ApiClient3.getApi().create(CompareRepository.class);
    }

    public void attachView(CompareLoadView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }

    public void load(int type) {
        this.type = type;
        // Cleared first so a reload or a type switch starts from an empty list.
        allItems.clear();
        if (type == 825) {
            loadFromAccount();
        } else {
            for (CompareItem item : PreferencesManager.getCompareLocallySaved()) {
                allItems.add(new CompareLoadItem(new CompareSet(item)));
            }
            showFiltered();
        }
    }

    private void loadFromAccount() {
        Observable<CompareSetsResponse> observable = compareRepo.getMySets(RenvevanUrls.myComparisonsUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken());
        // The request runs only when checkConnectionPanel() returns true; otherwise allItems stays
        // empty and the view is not updated.
        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<CompareSetsResponse>(true) {
                        @Override
                        public void onNext(CompareSetsResponse response) {
                            if (response != null && response.getData() != null) {
                                for (CompareSet.AccountSet set : response.getData()) {
                                    allItems.add(new CompareLoadItem(new CompareSet(set)));
                                }
                            }
                            showFiltered();
                        }
                    });
            RxHelper.add(d);
        }
    }

    /**
     * Shows the sets whose name contains the query, ignoring case; an empty query shows all.
     */
    public void search(String query) {
        this.query = query == null ? "" : query.toLowerCase();
        showFiltered();
    }

    private void showFiltered() {
        if (view == null) {
            return;
        }
        List<CompareLoadItem> shown = new ArrayList<>();
        for (CompareLoadItem item : allItems) {
            String name = item.getCompareSet().getName();
            // Example: the query "Mid" is stored as "mid" and keeps "Best Midfield", whose lower
            // case contains it; a set with a null name shows only for an empty query.
            if (query.isEmpty() || (name != null && name.toLowerCase().contains(query))) {
                shown.add(item);
            }
        }
        view.setItems(shown);
    }

    public void delete(final CompareLoadItem item) {
        final CompareSet set = item.getCompareSet();
        // A set read from the phone carries a local set; any other is treated as an account set
        // and deleted by its id.
        if (set.getLocalSet() != null) {
            // On a -1 result the row stays and an error event is posted instead.
            if (PreferencesManager.removeCompareItem(set.getLocalSet()) == -1) {
                AppServices.register(new ErrorEvent(R.string.common_error, 268));
                return;
            }
            removeFromList(item);
            return;
        }
        Observable<SaveResponse> observable = compareRepo.deleteSet(RenvevanUrls.deleteCompareUrl(RenvevanUrls.getVersion()), FbApplication.getDataController().getUser().getToken(), set.getAccountSet().getId());
        if (checkConnectionPanel()) {
            Disposable d = (Disposable) observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SaveResponse>(true) {
                        @Override
                        public void onNext(SaveResponse response) {
                            // A missing or unsuccessful response goes to the observer's error path
                            // and leaves the row in place.
                            if (response == null || !response.isSuccess()) {
                                this.onError(new Throwable());
                            } else {
                                removeFromList(item);
                            }
                        }
                    });
            RxHelper.add(d);
        }
    }

    private void removeFromList(CompareLoadItem item) {
        // Removes this same instance, as CompareLoadItem keeps Object's equality; the view then
        // drops the row by the set's key rather than refiltering.
        allItems.remove(item);
        if (view != null) {
            view.removeItemByKey(item.getCompareSet().getKey());
        }
    }

    /**
     * Removes every set stored on the phone (the list of type 742 is the only one showing the
     * button).
     */
    public void deleteAll() {
        PreferencesManager.clearCompareLocallySaved();
        allItems.clear();
        showFiltered();
    }
}
