/*
 * Handles the server reply to a watchlist add. A nested data value in the reply is posted as a
 * toast and handling stops there. Otherwise a success toast built from the player's common name
 * and rating is posted and the hub is reloaded. A reply with no data is passed to onError.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Locale;

class AddWatchlistObserver extends SafeObserver<DataResponse> {

    final EvolutionHubFragment hub;
    final SearchPlayer player;

    AddWatchlistObserver(EvolutionHubFragment hub, boolean showErrors, SearchPlayer player) {
        super(showErrors);
        this.hub = hub;
        this.player = player;
    }

    @Override
    public void onNext(DataResponse d) {
        if (d.getData() != null) {
            if (d.getData().getData() != null) {
                AppServices.post(new ShowToast24Event(d.getData().getData(), 431));
                return;
            }
            String message = String.format(Locale.ENGLISH, FbApplication.getInstance().getResString(R.string.evolution_hub_my_watchlist_added), player.getCommonName(), player.getRating());
            AppServices.post(new ShowToast24Event(message, 896));
            // unregisterScreen clears the presenter, so a reply that arrives after the screen is
            // gone skips the reload.
            if (EvolutionHubFragment.getPresenter(hub) != null) {
                hub.refreshHub();
            }
        } else {
            onError(new Throwable());
        }
    }


}
