package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Taps on the swap tracker rows: the card opens the player, the completed mark is saved through
 * the presenter, and a signed-out user is asked to log in.
 */
public class SwapTrackerListener implements ItemClickListener<Object> {

    private final SwapTrackerPresenter presenter;

    public SwapTrackerListener(SwapTrackerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void onCardClick(SearchPlayer player) {
        if (player != null && player.getId() != null) {
            FbApplication.getInstance().getDataStore().openPlayer(player.getId());
        }
    }

    public void onLoginRequired() {
        AppServices.register(new LoginPromptEvent(FbApplication.getDataController().getString(R.string.login_popup_title)));
    }

    public void onCompletedToggle(String trackerId, boolean swapped, int position) {
        presenter.toggleTracker(trackerId, swapped, position);
    }
}
