/*
 * Presenter that writes the formatted squad price to its view for each squad stats event, and
 * parses the price shown in the view back into a number.
 */
package app.core;

import com.renvevan.mvp.squad_price.SquadPriceView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquadPricePresenter extends BaseScreen {

    private SquadPriceView view;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // getPrice and onEvent both read the view, so attachView must run before them.
        view = null;
    }

    public long getPrice() {
        return (PriceFormatter.parsePrice(view.getPrice()));
    }

    public void attachView(SquadPriceView view) {
        this.view = view;

        // The view is set before registration, so a delivered event finds the view already
        // assigned.
        super.registerEventBus();
    }

    /**
     * Handled on the main thread because it updates the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SquadStatsEvent event) {
        // update displayed price
        view.setPrice(PriceFormatter.formatPrice(event.getStats().getPrice()));
    }
}
