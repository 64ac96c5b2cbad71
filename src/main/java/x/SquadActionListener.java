package x;

import com.renvevan.model.MySquad;

import com.renvevan.mvp.notifications.squads.NotificationSquadsFragment;

import app.core.ItemClickListener;

/**
 * Taps on the squad price alerts: the name opens or closes the row's alert panel, the other
 * actions (open the squad, add, change or remove its alert) go to the screen's presenter.
 */
public class SquadActionListener implements ItemClickListener<Object> {

    private final NotificationSquadsFragment screen;
    private final SquadsPresenter presenter;

    public SquadActionListener(NotificationSquadsFragment screen, SquadsPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void onSquadClick(int position) {
        screen.toggleItemState(position);
    }

    public void openSquad(MySquad squad) {
        presenter.openSquad(squad);
    }

    public void addPriceAlert(SquadPriceAlert alert, boolean set, int position) {
        presenter.addPriceAlert(alert, set, position);
    }

    public void changePriceAlert(SquadPriceAlert alert, boolean set, int position) {
        presenter.changePriceAlert(alert, set, position);
    }

    public void removePriceAlert(SquadPriceAlert alert) {
        presenter.removePriceAlert(alert);
    }
}
