/*
 * Handles the answer to adding a searched player to the evolution hub. A nested text in the
 * payload is shown as a toast. Otherwise a toast names the player and rating, and the hub reloads.
 * A missing payload goes to onError.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Locale;

class AddEvolutionPlayerObserver extends SafeObserver<DataResponse> {

    final EvolutionHubFragment hub;
    final SearchPlayer player;

    AddEvolutionPlayerObserver(EvolutionHubFragment hub, boolean showErrors, SearchPlayer player) {
        super(showErrors);
        this.hub = hub;
        this.player = player;
    }

    @Override
    public void onNext(DataResponse d) {
        if (d.getData() != null) {
            // Any nested text replaces the success path, so no success toast or reload follows.
            if (d.getData().getData() != null) {
                AppServices.post(new ShowToast24Event(d.getData().getData(), 431));
                return;
            }
            String message = String.format(Locale.ENGLISH, FbApplication.getInstance().getResString(R.string.evolution_hub_my_player_added), player.getCommonName(), player.getRating());
            AppServices.post(new ShowToast24Event(message, 896));
            // The reload is skipped while the hub has no presenter.
            if (EvolutionHubFragment.getPresenter(hub) != null) {
                hub.refreshHub();
            }
        } else {
            onError(new Throwable());
        }
    }


}
