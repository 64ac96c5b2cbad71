/*
 * Fetches a club player's spotlight with the user's auth token, then fills the view in order: the
 * loading mark, the title, the rows and the stats entry. The api is built once, when the presenter
 * is constructed. attach must come before loadItem, which does nothing without a view or a
 * connection. release drops the view, so any answer that arrives later is ignored.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import core.ClubImportSpotlightHeaderItem;
import core.ClubImportSpotlightHighlightItem;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * A club player's spotlight: loads it for the game year and shows the player's card, its season
 * figures and each highlight; the player stats button opens that card's page.
 */
public class SpotlightPresenter extends BaseScreen {

    private SpotlightView view;
    private final Endpoints api = ApiClient3.getApi().create(Endpoints.class);

    public void attach(SpotlightView view) {
        this.view = view;
        super.registerEventBus();
    }

    public void release() {
        unregisterScreen();
        view = null;
    }

    public void loadItem(String year, String clubPlayerId) {
        if (view == null || !checkConnectionPanel()) {
            return;
        }
        view.showLoading();
        Observable<SpotlightResponse> call = api.getSpotlight(RenvevanUrls.spotlightUrl(year, clubPlayerId), FbApplication.getDataController().getAuthToken());
        RxHelper.track((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SpotlightResponse>(false) {
            @Override
            public void onNext(SpotlightResponse response) {
                if (view == null) {
                    return;
                }
                // Loading is hidden before the null-data check, so an empty answer leaves the
                // popup with no spinner and no content.
                view.hideLoading();
                if (response.getData() == null) {
                    return;
                }
                PlayerStatsEntry entry = response.getData();
                view.showTitle(entry.getPlayerName());
                view.showItems(buildItems(entry, year));
                view.showPlayerStats(entry);
            }
        }));
    }

    /**
     * Rows go in a fixed order: the header, then the card row, then one row per highlight in the
     * server's order. A null highlights list gives just the two rows.
     */
    private List<Countable> buildItems(PlayerStatsEntry entry, String year) {
        List<Countable> items = new ArrayList<>();
        items.add(new ClubImportSpotlightHeaderItem(entry, year));
        items.add(new ClubImportSpotlightItem(entry, year));
        if (entry.getHighlights() != null) {
            for (Highlight highlight : entry.getHighlights()) {
                items.add(new ClubImportSpotlightHighlightItem(highlight));
            }
        }
        return items;
    }

    /** Opens the page of the spotlighted card. */
    public void loadPlayerStats(String cardId, String year) {
        // Goes straight to the data store with the given card id and year and does not need the
        // view.
        FbApplication.getInstance().getDataStore().openPlayer(cardId, year);
    }

    interface Endpoints {
        @GET
        Observable<SpotlightResponse> getSpotlight(@Url String url, @Header("Authorization") String token);
    }
}
