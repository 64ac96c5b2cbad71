package app.core;

/**
 * Presenter of the RPP row: its max button opens the RPP max dialog of the row's player.
 */
public class PlayerInfoRppPresenter {

    private ItemBinder view;

    public void attach(ItemBinder view) {
        this.view = view;
    }

    public void onPlayerSelected(PlayerInformationData player) {
        if (view != null && player != null) {
            AppServices.register(new PlayerRppMaxEvent(player));
        }
    }
}
