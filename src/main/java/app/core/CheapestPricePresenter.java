/*
 * Presenter that passes a cheapest-price view's actions to AppServices as events and updates that
 * view from bus events. attach must run first, because it registers for events and stores the view
 * that the other methods use. unregisterScreen hands a ResetEvent to AppServices, unregisters and
 * then drops the view. Selection events show or hide a bottom space for the event's item, and card
 * events of one type set the price range.
 */
package app.core;

import com.renvevan.mvp.activity.GlobalActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class CheapestPricePresenter extends BaseScreen {
    private CheapestPriceView view;

    @Override
    public void unregisterScreen() {
        // The reset event is handed over before unregistering, while this presenter is still
        // registered on the bus.
        AppServices.register(new ResetEvent());
        super.unregisterScreen();
        this.view = null;
    }

    public void refreshView() {
        this.view.hidePopupAndKeyboard();
    }

    public void submitAndRefresh(String playerId, String rating) {
        // The save event carries the player id and rating strings as given. The popup and keyboard
        // are hidden only after the event has been handed to AppServices.
        AppServices.register(new CheapestPriceDialogSaveEvent(playerId, rating));
        this.view.hidePopupAndKeyboard();
    }

    public void attach(CheapestPriceView view) {
        super.registerEventBus();
        this.view = view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionToggleEvent event) {
        // Selection events are ignored once the view is detached or no global activity instance
        // exists.
        if (this.view == null || GlobalActivity.getInstance() == null) return;
        if (event.isSelected()) {
            this.view.showBottomSpace(event.getItem());
        } else {
            this.view.hideBottomSpace(event.getItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper event) {
        final CardEvent cardEvent = event.getEvent();
        // Only card events whose type is 867 reach the view, which receives the event's data as
        // the price range. Other types are ignored.
        if (cardEvent.getType() == 867) {
            this.view.setPriceRange(cardEvent.getData());
        }
    }
}
