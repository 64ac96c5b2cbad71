/*
 * Connects the swap deals tab to the event bus: attach stores the view and registers, the sticky
 * deals response fills the list, and the factory's card, edit and mark events open a player,
 * scroll, or relabel a card. A mark updates the card's label and view first, then reaches the
 * server only with a user token and network.
 */
package app.core;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.renvevan.FbApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The swap deals tab: the deals come from the swap screen's load (sticky on the bus); a mark is
 * sent to the server and shown on the card at once.
 */
public class SwapPlayersPresenter {

    private SwapPlayersView view;

    /**
     * The view is stored before registering, because a sticky registration delivers a waiting
     * response at once and onPlayersLoaded needs the view.
     */
    public void attach(SwapPlayersView view) {
        this.view = view;
        if (!AppServices.isRegistered(this)) {
            AppServices.registerSticky(this);
        }
    }

    /**
     * Unregistering before clearing the view stops further events from arriving with no view to
     * update.
     */
    public void detach() {
        if (AppServices.isRegistered(this)) {
            AppServices.unregister(this);
        }
        view = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ObjectiveSwapResponse response) {
        if (view != null) {
            view.onPlayersLoaded(response.getPlayers());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapPlayersFactory.CardEvent event) {
        SwapPlayerCard card = event.getCard();
        if (card != null && card.getItemId() != null) {
            FbApplication.getInstance().getDataStore().openPlayer(card.getItemId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapPlayersFactory.EditEvent event) {
        if (view != null) {
            view.scrollIfLast(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwapPlayersFactory.MarkEvent event) {
        SwapPlayerCard card = event.getCard();
        if (card == null) {
            return;
        }
        // Status "0" clears the label to null, while "1" or "2" is stored as is; a completed mark
        // leaves localLabel at "2".
        card.setLocalLabel("0".equals(event.getStatus()) ? null : event.getStatus());
        if (view != null) {
            view.refresh();
        }
        User user = FbApplication.getInstance().getCurrentUser();
        if (user == null || user.getToken() == null || !FbApplication.isNetworkConnected()) {
            return;
        }
        ApiClient3.getApi().create(ObjectiveApi.class)
                .updateObjectiveSwap(user.getToken(), card.getSwId(), event.getStatus())
                .enqueue(new Callback<ObjectiveUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ObjectiveUpdateResponse> call, Response<ObjectiveUpdateResponse> response) {
                    }

                    @Override
                    public void onFailure(Call<ObjectiveUpdateResponse> call, Throwable error) {
                    }
                });
    }
}
