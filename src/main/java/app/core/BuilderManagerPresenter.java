/*
 * Drives the builder's manager picker. init fetches the year's managers, converts the card
 * wrappers into Manager objects and keeps them as the list that filterManagers narrows in memory;
 * each result reaches the view as ManagerListItem rows. League and nation options are delegated to
 * a FilterClnPresenter, which answers through onItemsUpdated. attachView sets the view and
 * unregisterScreen clears it, and every path to the view checks for null, so answers that arrive
 * after detaching are dropped.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Manager;

import java.util.ArrayList;
import java.util.List;

import core.ManagerListItem;

/**
 * Loads the managers of a year for the builder's manager picker, narrows them by name and nation,
 * and lists the leagues (697) or nations (924) a manager can be given.
 */
public class BuilderManagerPresenter extends BaseScreen implements ItemsUpdateListener {

    private BuilderManagerView view;
    private final ManagersApi managersApi = ApiClient3.getApi().create(ManagersApi.class);
    private final FilterClnPresenter optionsPresenter = new FilterClnPresenter();
    private List<Manager> managers = new ArrayList<>();

    public void attachView(BuilderManagerView view) {
        this.view = view;
        optionsPresenter.setListener(this);
        super.registerEventBus();
    }

    /**
     * Drops the view, so a load that answers later has nowhere to go.
     */
    public void reset() {
        unregisterScreen();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // The options presenter is torn down together with this one, since attachView wired it to
        // this presenter.
        optionsPresenter.unregisterScreen();
        view = null;
    }

    /**
     * Loads the managers of the year (the current one when null).
     */
    public void init(String year) {
        String version = year != null ? year : RenvevanUrls.getVersion();
        Observable<ManagersResponse> request = managersApi.getManagers(RenvevanUrls.allManagersUrl(version),
                FbApplication.getDataController().getPlatform());
        // The refresh request is posted before the connectivity check, so it goes out even when
        // offline and no request is sent.
        requestPlayerRefresh();
        if (checkConnectionPanel()) {
            RxHelper.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ManagersResponse>(true) {
                @Override
                public void onNext(ManagersResponse response) {
                    // The full list is kept even when no view is attached, so filters applied
                    // after a reattach still have it.
                    managers = toManagers(response.getManagers());
                    if (view != null) {
                        view.onManagerItemsLoaded(toItems(managers));
                    }
                }
            }));
        }
    }

    /**
     * The league (697) or nation (924) options; the manager's own league is checked by the view.
     */
    public void loadItems(int type, Manager selected) {
        // selected is not passed on; the options presenter loads by type only.
        optionsPresenter.loadItems(type);
    }

    public void filterLeagues(int type, String text, Manager selected) {
        optionsPresenter.filterItems(type, text);
    }

    /**
     * Managers whose name contains the text (ignoring case) and, with a nation id, of that nation.
     */
    public void filterManagers(String text, String nationId) {
        if (view == null) {
            return;
        }
        // Example: " Ten " becomes "ten", which the joined name " tenby" contains; null or blank
        // text gives an empty query, which matches every name.
        String query = text != null ? text.trim().toLowerCase() : "";
        List<Manager> matching = new ArrayList<>();
        for (Manager manager : managers) {
            // A missing first or last name becomes empty. Managers built by toManagers have only a
            // last name, so they match on that alone.
            String name = ((manager.getFirstName() != null ? manager.getFirstName() : "") + " "
                    + (manager.getLastName() != null ? manager.getLastName() : "")).toLowerCase();
            boolean nameMatches = query.isEmpty() || name.contains(query);
            // A null nation id turns the nation test off; otherwise the id must equal the
            // manager's country id exactly.
            boolean nationMatches = nationId == null || nationId.equals(manager.getCountryId());
            if (nameMatches && nationMatches) {
                matching.add(manager);
            }
        }
        view.onManagerItemsLoaded(toItems(matching));
    }

    @Override
    public void onItemsUpdated(List<Countable> items) {
        if (view != null) {
            view.onClnItemsLoaded(items);
        }
    }

    private List<Countable> toItems(List<Manager> list) {
        List<Countable> items = new ArrayList<>();
        for (Manager manager : list) {
            items.add(new ManagerListItem(manager));
        }
        return items;
    }

    /**
     * Null cards and cards without card data are skipped. The card id becomes both id and asset
     * id, and the card's name becomes the last name. Nation and league are copied only when
     * present.
     */
    public static List<Manager> toManagers(List<ManagerCardWrapper> cards) {
        List<Manager> result = new ArrayList<>();
        if (cards == null) {
            return result;
        }
        for (ManagerCardWrapper card : cards) {
            if (card == null || card.getManagerCardData() == null) {
                continue;
            }
            PlayerCardInfo info = card.getManagerCardData();
            Manager manager = new Manager();
            manager.setId(card.getCardId());
            manager.setAssetId(card.getCardId());
            manager.setLastName(info.getName());
            manager.setCardUrl(info.getLargeCardImage());
            manager.setGetItemRarityId(info.getItemRarityId());
            if (info.getNation() != null) {
                manager.setCountryId(info.getNation().getId());
            }
            if (info.getLeague() != null) {
                manager.setLeagueId(info.getLeague().getId());
                manager.setLeagueName(info.getLeague().getName());
            }
            result.add(manager);
        }
        return result;
    }
}
