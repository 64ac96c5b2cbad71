/*
 * Loads a hub's shared squads page by page and hands them to the view as squad rows, then opens a
 * picked squad through the data store. attachView registers on the event bus and tells the view
 * the first page size. unregisterScreen clears the view so that late answers are dropped.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the squads shared in a community hub, a page at a time, and opens the one picked.
 */
public class CommunitySquadsPresenter extends BaseScreen {

    /**
     * Only handed to the view on attach; the request itself sends no page size.
     */
    private static final int FIRST_PAGE_SIZE = 10;

    private CommunitySquadsView view;
    private CommunityRepository repository = ApiClient3.getApi().create(CommunityRepository.class);

    public void attachView(CommunitySquadsView view) {
        this.view = view;
        super.registerEventBus();
        view.setPageSize(FIRST_PAGE_SIZE);
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadSquads(String hubId, int page) {
        // Nothing loads when the view is detached, the hub id is missing or the connection check
        // fails.
        if (view == null || hubId == null || !checkConnectionPanel()) {
            return;
        }
        if (page == 1) {
            // Only the first page triggers the refresh; later pages add to the list without it.
            requestPlayerRefresh();
        }
        disposables.add(repository.getSquads(RenvevanUrls.communityHubSquadsUrl(hubId), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<CommunitySquadsResponse>(true) {
                    @Override
                    public void onNext(CommunitySquadsResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<Countable> items = new ArrayList<>();
                        // Missing data or a missing squads list gives an empty list, and the view
                        // still receives it.
                        if (response.getData() != null && response.getData().getSquads() != null) {
                            for (SquadDetails squad : response.getData().getSquads()) {
                                items.add(new GenericListItemCommunityDetailsSquad(squad));
                            }
                        }
                        view.onSquadsLoaded(items);
                    }
                }));
    }

    public void onSquadSelected(String hubId, String squadId) {
        if (squadId != null) {
            AppServices.register(new TrackCommonEvent("Community_squad_open"));
            // The view's title goes in the argument where copySquad passes a version; it is null
            // once the view is detached.
            FbApplication.getInstance().getDataStore().openSquad(squadId, view != null ? view.getTitle() : null);
        }
    }
}
