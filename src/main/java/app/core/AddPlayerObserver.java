/*
 * Handles the server reply to adding a player to either the my-evolutions list or the watchlist,
 * with request type 871 choosing the my-evolutions wording and any other value the watchlist
 * wording. A reply carrying an error message shows it as a toast and stops. A successful reply
 * shows a confirmation naming the player and rating, reloads page 1 of the same list, and posts a
 * change event. A reply with no data goes to onError.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Locale;

class AddPlayerObserver extends SafeObserver<DataResponse> {
    private final EvolutionHubPlayersPresenter presenter;
    private final int requestType;
    private final SearchPlayer player;

    AddPlayerObserver(EvolutionHubPlayersPresenter presenter, boolean showError, int requestType, SearchPlayer player) {
        super(showError);
        this.presenter = presenter;
        this.requestType = requestType;
        this.player = player;
    }

    @Override
    public void onNext(DataResponse r) {
        if (r.getData() != null) {
            if (r.getData().getErrorMessage() != null) {
                AppServices.register(new ShowToast24Event(r.getData().getErrorMessage(), 431));
                return;
            }
            String content;
            if (requestType == 871)
                content = String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.evolution_hub_my_player_added), player.getCommonName(), player.getRating());
            else
                content = String.format(Locale.ENGLISH, FbApplication.getDataController().getStringResource(R.string.evolution_hub_my_watchlist_added), player.getCommonName(), player.getRating());
            AppServices.register(new ShowToast24Event(content, 896));

            // The presenter clears its view in unregisterScreen, so the reload is skipped once the
            // screen is gone; the change event is still posted.
            if (EvolutionHubPlayersPresenter.getView(presenter) != null) {
                presenter.loadPlayers(requestType, 1);
            }
            AppServices.register(new EvoHubPlayersChangedEvent());
        } else {
            onError(new Throwable());
        }
    }
}
