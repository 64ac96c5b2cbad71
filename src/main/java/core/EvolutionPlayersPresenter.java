/*
 * Fetches one evolution by id from the evolutions endpoint for a year. The request runs on an IO
 * thread, and the result is delivered on the main thread. The view attached through attachView is
 * shown a loading state first and is then handed the players. unregisterScreen clears the view,
 * and any result that arrives after that is dropped.
 */
package core;

import app.core.ApiClient3;
import app.core.BaseScreen;
import app.core.EvoBuilderApi;
import app.core.EvolutionCardData;
import app.core.EvolutionPlayersView;
import app.core.EvolutionViewHelper;
import app.core.RenvevanUrls;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.AndroidSchedulers;

/**
 * Loads one evolution and hands it to the view, which lists the players the evolution suits.
 */
public class EvolutionPlayersPresenter extends BaseScreen {

    private EvolutionPlayersView view;
    private EvoBuilderApi evolutionApi = ApiClient3.getApi().create(EvoBuilderApi.class);

    public void attachView(EvolutionPlayersView view) {
        this.view = view;
        super.registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void loadPlayers(String evolutionId, String year) {
        if (view == null || evolutionId == null) {
            return;
        }
        // A null year falls back to the current version. The same version is passed to the helper
        // that names the players, so the names match the data that was fetched.
        String version = year != null ? year : RenvevanUrls.getVersion();
        view.showLoading();
        requestPlayerRefresh();
        // The request is only sent when checkConnectionPanel passes.
        if (checkConnectionPanel()) {
            // The subscription is kept in the screen's disposables together with its other
            // requests.
            disposables.add(evolutionApi.fetchEvolutions(RenvevanUrls.evolutionsUrl(version), evolutionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<EvolutionCardData>(true) {
                        @Override
                        public void onNext(EvolutionCardData data) {
                            // The view may have been cleared by unregisterScreen while the request
                            // was in flight.
                            if (view != null) {
                                view.showPlayers(EvolutionViewHelper.setPlayerName(data, version));
                            }
                        }
                    }));
        }
    }
}
