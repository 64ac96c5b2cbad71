/*
 * Runs the option dialogs and event handling for a player price graph screen, and leaves graph
 * state to a PlayerGraphPresenter passed to attach. attach stores the presenter and registers on
 * the event bus, and unregisterScreen drops it. A ScreenRefreshEvent triggers that same teardown.
 * The two pickers post a TextWithIconEvent whose CardEvent items carry a dialog type, 481 for
 * timezone and 214 for period, and the choice comes back as a CardEventWrapper whose type selects
 * the branch that updates the preference or the presenter's date range. A PriceHistoryEvent passes
 * the dates of its first and last items to the presenter.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerGraphFragment extends BaseScreen {
    private String title = null;
    /**
     * Null before attach and after unregisterScreen; publishPlayerData, showPeriodPicker and the
     * card handler return early in that state.
     */
    private PlayerGraphPresenter presenter;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        presenter = null;
    }

    /**
     * Posts the presenter's current player data on the app bus and does nothing while no presenter
     * is attached.
     */
    public void publishPlayerData() {
        if (presenter == null)
            return;
        AppServices.post(new PlayerDataEvent(presenter.getPlayerData()));
    }

    /**
     * Builds a two-item timezone picker where the UK item is checked when the stored switch is
     * true and the local item when it is false, so exactly one is marked.
     */
    public void showTimezonePicker() {
        ArrayList<CardEvent> listItems = new ArrayList<>();
        // The localized text is passed twice and 481 tags the item as a timezone choice; the card
        // handler later compares the returned value with that same text.
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.player_timezone_uk), 481, FbApplication.getInstance().getAppString(R.string.player_timezone_uk),
                PreferencesManager.isGraphTimezoneSwitch(), true));
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.player_timezone_local), 481, FbApplication.getInstance().getAppString(R.string.player_timezone_local),
                !PreferencesManager.isGraphTimezoneSwitch(), true));

        TextWithIconEvent dialogEvent = new TextWithIconEvent(FbApplication.getInstance().getAppString(R.string.player_timezone_title), listItems, false, null, false, null, null);
        AppServices.post(dialogEvent);
    }

    public void showPeriodPicker() {
        if (presenter == null)
            return;
        // A missing period defaults to the all-time text, so the All item is checked the first
        // time the picker opens.
        if (presenter.getPeriod() == null)
            presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_all));
        // Five items, 1m, 3m, 6m, 1y and all, each tagged 214. An item is checked when its text
        // equals the presenter's period, so a period holding the 3m text checks only the 3m item.
        ArrayList<CardEvent> listItems = new ArrayList<>();
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.graph_1m), 214, FbApplication.getInstance().getAppString(R.string.graph_1m),
                ViewUtils3.isEqual(presenter.getPeriod(), FbApplication.getInstance().getAppString(R.string.graph_1m)), true));
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.graph_3m), 214, FbApplication.getInstance().getAppString(R.string.graph_3m),
                ViewUtils3.isEqual(presenter.getPeriod(), FbApplication.getInstance().getAppString(R.string.graph_3m)), true));
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.graph_6m), 214, FbApplication.getInstance().getAppString(R.string.graph_6m),
                ViewUtils3.isEqual(presenter.getPeriod(), FbApplication.getInstance().getAppString(R.string.graph_6m)), true));
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.graph_1y), 214, FbApplication.getInstance().getAppString(R.string.graph_1y),
                ViewUtils3.isEqual(presenter.getPeriod(), FbApplication.getInstance().getAppString(R.string.graph_1y)), true));
        listItems.add(new CardEvent(null, null, FbApplication.getInstance().getAppString(R.string.graph_all), 214, FbApplication.getInstance().getAppString(R.string.graph_all),
                ViewUtils3.isEqual(presenter.getPeriod(), FbApplication.getInstance().getAppString(R.string.graph_all)), true));

        TextWithIconEvent dialogEvent = new TextWithIconEvent(FbApplication.getInstance().getAppString(R.string.player_period_title), listItems, false, null, false, null, null);
        AppServices.post(dialogEvent);
    }

    /**
     * The presenter is set before registering, so any event delivered during registration already
     * finds it.
     */
    public void attach(PlayerGraphPresenter presenter) {
        this.presenter = presenter;
        registerEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScreenRefreshEvent event) {
        unregisterScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PriceHistoryEvent event) {
        // Price history is ignored while the screen manager reports screen value 458.
        if (FbApplication.getScreenManager().getCurrentScreen() == 458)
            return;
        // Null or empty lists are skipped. Otherwise the first item's date starts the range and
        // the last item's date ends it, taken in list order with no sorting.
        if (event.getItems() == null || event.getItems().size() == 0)
            return;
        String beginDate = event.getItems().get(0).getDate();
        String endDate = event.getItems().get(event.getItems().size() - 1).getDate();
        presenter.showDateRange(beginDate, endDate);
    }

    @Subscribe
    public void onEvent(SquadSlot slotEvent) {
        FbApplication.getScreenManager().getCurrentScreen();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshGraphEvent event) {
        // Asks the presenter to redraw on each RefreshGraphEvent, on the main thread.
        presenter.refreshGraph();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardEventWrapper cardEventWrapper) {
        // Dialog picks are ignored while no presenter is attached.
        if (presenter == null)
            return;
        CardEvent cardEvent = cardEventWrapper.getCardEvent();
        // The dialog type set when the picker items were built selects the branch, and any other
        // type falls through with no effect.
        switch (cardEvent.getDialogType()) {
            case 481: // timezone dialog
                // Stores true for the UK choice and false for local, then reloads the graph. A
                // value matching neither leaves the preference and graph unchanged.
                if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.player_timezone_uk))) {
                    PreferencesManager.setGraphTimezoneSwitch(true);
                    presenter.reloadGraph();
                } else if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.player_timezone_local))) {
                    PreferencesManager.setGraphTimezoneSwitch(false);
                    presenter.reloadGraph();
                }
                break;
            case 214: // period dialog
                if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.graph_1m))) {
                    // Each period sets the range from that many months before now up to now, so 3m
                    // spans three months back to the current time. The chosen text is then stored
                    // so the picker marks it next time.
                    presenter.setDateRange(ViewUtils3.subtractMonths(new Date(), 1), new Date());
                    presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_1m));
                } else if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.graph_3m))) {
                    presenter.setDateRange(ViewUtils3.subtractMonths(new Date(), 3), new Date());
                    presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_3m));
                } else if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.graph_6m))) {
                    presenter.setDateRange(ViewUtils3.subtractMonths(new Date(), 6), new Date());
                    presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_6m));
                } else if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.graph_1y))) {
                    presenter.setDateRange(ViewUtils3.subtractMonths(new Date(), 12), new Date());
                    presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_1y));
                } else if (ViewUtils3.isEqual(cardEvent.getValue(), FbApplication.getInstance().getAppString(R.string.graph_all))) {
                    // All time starts at Date(0), the epoch, so the range covers every date from
                    // the start of 1970 to now.
                    presenter.setDateRange(new Date(0), new Date());
                    presenter.setPeriod(FbApplication.getInstance().getAppString(R.string.graph_all));
                }
                break;
        }
    }
}
