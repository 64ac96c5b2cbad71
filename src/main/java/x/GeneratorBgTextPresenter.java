/*
 * Drives the card generator's background-text dialog through the app event bus. onChangeColor
 * posts a list dialog request for the hex colours, tagged with PICK_COLOR, and the choice comes
 * back as a FilterPickedEvent. save posts a CardTextEvent and then closes the dialog. attachView
 * calls registerEventBus, and detachView calls unregisterScreen and drops the view.
 */
package x;

import com.renvevan.FbApplication;
import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BaseScreen;
import app.core.FilterPickedEvent;
import app.core.ShowListDialogEvent;
import common.CardTextEvent;

/**
 * The background text dialog of the card generator: its colour is picked from the colour
 * picker's swatches in a list dialog, and the written text goes to the generator.
 */
public class GeneratorBgTextPresenter extends BaseScreen {

    /**
     * This request code tells the reply to this presenter's list dialog apart from other
     * FilterPickedEvents on the bus.
     */
    private static final int PICK_COLOR = 1704;
    /**
     * The colour choices are six-digit RGB hex strings without a leading '#'.
     */
    private static final String[] COLORS = {"FFFFFF", "FFC700", "FF620A", "FF2B02", "07D95A", "0A84FF", "A020F0", "000000"};

    private GeneratorBgTextView view;

    public void attachView(GeneratorBgTextView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        unregisterScreen();
        view = null;
    }

    public void onChangeColor() {
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.card_generator_title), COLORS, PICK_COLOR));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        // Replies meant for other dialogs are ignored, and so is any reply that arrives after
        // detachView cleared the view.
        if (view != null && event.getRequestCode() == PICK_COLOR) {
            view.setColor(event.getValue());
        }
    }

    public void save(int position, String text, int weight, String colorHex) {
        // The event is posted even when the view is gone; only closing the dialog needs a view.
        AppServices.register(new CardTextEvent(position, text, weight, colorHex));
        if (view != null) {
            view.close();
        }
    }

    public void onCancel() {
        if (view != null) {
            view.close();
        }
    }
}
