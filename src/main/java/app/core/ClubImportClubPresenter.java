/*
 * Shows an imported club squad. attach binds a view and registers on the event bus, and
 * unregisterScreen clears the view again. loadSquad runs only for a logged-in user: it reuses a
 * response parked through the static setPending when the ids match, and otherwise fetches the club
 * over the network. Each response becomes a profile squad bound to the view plus a list of rows.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.Squad;

import java.util.ArrayList;

import core.ClubImportItem;

import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class ClubImportClubPresenter extends BaseScreen {

    private ClubSquadView squadView;
    /**
     * Static, so a response parked by setPending is visible to whichever instance calls loadSquad
     * next; loadSquad clears it on its first logged-in call.
     */
    private static ConfigResponse pendingResponse;
    private static String pendingSquadId;
    private AccountApi squadApi;

    public ClubImportClubPresenter() {
        squadApi = ApiClient3.getApi().create(AccountApi.class);
    }

    /**
     * Returns an empty list when there is no response or no data. Otherwise the header row and
     * info row come first, then one insight row per entry, or none when insights is null.
     */
    private ArrayList<Countable> buildListItems(ConfigResponse response, Squad squad, String squadId) {
        ArrayList<Countable> newItems = new ArrayList<>();
        if (response == null || response.getData() == null) {
            return newItems;
        }

        newItems.add(new ClubImportItem(response));
        newItems.add(new ClubImportInfoItem(response, squad));

        if (response.getData().getInsights() != null) {
            for (ClubInsightData d : response.getData().getInsights()) {
                newItems.add(new ClubImportInsightItem(d, squadId));
            }
        }

        return newItems;
    }

    private void applySquadResponse(ConfigResponse response, String squadId) {
        // A null view means the screen was unregistered before the response arrived, so the result
        // is dropped.
        if (squadView == null || response.getData() == null) {
            return;
        }
        Squad squad = ChemistryHelper.buildProfileSquad(null, response.getData().getName(), response.getData().getFormation(), response.getData().getPlayers(), squadId, null, response.getData().getManager());
        squadView.bindSquad(squad, response.getData().getTitle());
        squadView.showItems(buildListItems(response, squad, squadId));
    }

    public static void setPending(String squadId, ConfigResponse response) {
        pendingSquadId = squadId;
        pendingResponse = response;
    }

    public void attach(ClubSquadView squadView) {
        this.squadView = squadView;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        squadView = null;
    }

    public void loadSquad(String squadId) {
        if (FbApplication.getDataController().isLoggedIn()) {
            // The parked pair is read and cleared before the comparison, so it is used at most
            // once; a different or null id discards it and the code falls through to the network
            // fetch.
            ConfigResponse cached = pendingResponse;
            String cachedId = pendingSquadId;
            pendingResponse = null;
            pendingSquadId = null;

            if (cached != null && squadId != null && squadId.equals(cachedId)) {
                applySquadResponse(cached, squadId);
                return;
            }

            String url = RenvevanUrls.clubUrl(squadId, FbApplication.getDataController().getUser().getUsername());
            Observable<ConfigResponse> call = squadApi.getPlatformInfo(url, FbApplication.getDataController().getAuthToken());
            // The request object is built first, but it is subscribed only when
            // checkConnectionPanel passes.
            if (!checkConnectionPanel()) {
                return;
            }
            // Subscribes on the io scheduler and delivers on the main thread; the returned
            // disposable is handed to RxHelper.track.
            RxHelper.track((Disposable) call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ConfigResponse>(false) {
                @Override
                public void onNext(ConfigResponse response) {
                    applySquadResponse(response, squadId);
                }
            }));
        }
    }

    public void showNotice(String title, String body) {
        AppServices.register(new ClubImportSpotlightEvent(title, body));
    }
}
