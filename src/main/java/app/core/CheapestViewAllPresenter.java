/*
 * Loads the cheapest players of one rating. Page 0 fetches every rating section in one request,
 * builds the home's sections from it, and keeps only the players of the section whose heading
 * rating equals the set rating. Any later page, or no connection, yields an empty list, which ends
 * paging. The view and the bus live between attachView and detachView, and release drops pending
 * requests.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.CheapestPlayerRow;

/**
 * The full list of the cheapest players of one rating: the players of that rating's section of
 * the cheapest by rating request. The sections come whole, so later pages are empty.
 */
public class CheapestViewAllPresenter extends x.ListScreenPresenter {

    private CheapestViewAllView view;
    private SquadApi api;
    private String rating;

    public void attachView(CheapestViewAllView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        view = null;
        super.detachView();
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /** Drops the requests still running. */
    public void release() {
        disposables.clear();
    }

    /**
     * Needs setRating first; with a null rating every section is skipped and the list comes back
     * empty.
     */
    public void loadPage(int page) {
        if (view == null) {
            return;
        }
        if (page > 0 || !checkConnectionPanel()) {
            view.onItemsReady(new ArrayList<>());
            return;
        }
        if (api == null) {
            api = ApiClient3.getApi().create(SquadApi.class);
        }
        disposables.add(api.saveSquad(RenvevanUrls.sectionsUrl(RenvevanUrls.getVersion()), FbApplication.getResourceHelper().getPlatformForCurrentYear(), new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<DataResponse3>(true) {
                    @Override
                    public void onNext(DataResponse3 payload) {
                        // Dropped if the view detached while the request ran.
                        if (view != null) {
                            view.onItemsReady(rowsOfRating(buildPlayerSections(payload)));
                        }
                    }
                }));
    }

    /**
     * Each section is cast to GenericListItemHomeCheapest. Matching is exact string equality: with
     * rating "85", a section headed "85" adds all its players in order, and the others add
     * nothing.
     */
    private List<CheapestPlayerRow> rowsOfRating(List<Countable> sections) {
        List<CheapestPlayerRow> rows = new ArrayList<>();
        for (Countable item : sections) {
            CheapestData section = ((GenericListItemHomeCheapest) item).getCheapestData();
            if (section.getHeader() == null || rating == null || !rating.equals(section.getHeader().getRating())) {
                continue;
            }
            for (PlayerInformationData player : section.getPlayers()) {
                rows.add(new CheapestPlayerRow(player, null));
            }
        }
        return rows;
    }
}
