package app.core;

import com.renvevan.FbApplication;

import lombok.Getter;

/**
 * The click listener of the scanner's add/change-missing-player lists: whether the list shows
 * suggestions (true) or search results (false), the screen type it serves and the screen's
 * presenter. A tapped player opens that player's page.
 */
@Getter
public class AdapterConfig implements ItemClickListener<PlayerInformationData> {

    private final boolean suggestions;
    private final int screenType;
    private final SuggestionPresenter presenter;

    public AdapterConfig(boolean suggestions, int screenType, SuggestionPresenter presenter) {
        this.suggestions = suggestions;
        this.screenType = screenType;
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(PlayerInformationData player) {
        onPlayerClick(player);
    }

    /** A tap on a player row. */
    public void onPlayerClick(PlayerInformationData player) {
        if (player == null || player.getComputedId() == null) {
            return;
        }
        FbApplication.getAppComponent().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    /** A tap on a player card of a three-card row. */
    public void onPlayerClicked(PlayerInformationData player) {
        onPlayerClick(player);
    }
}
