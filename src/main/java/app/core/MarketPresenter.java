/*
 * Holds the top-mover players for a market view: loadPrices posts a request, the answer arrives as
 * MarketTopMoversReturnedEvent, and the chosen list is sorted by the view's sort code and handed
 * to the view as rows. attach must come first, since it stores the view and registers for events.
 * After unregisterScreen the view is null, so later events and refresh calls do nothing.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import core.MarketView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MarketPresenter extends BaseScreen {
    private List<TopMoverPlayer> items = new ArrayList<>();
    private MarketView view;


    private void sortByRating() {
        // The reversed comparator gives the exact opposite of the order sortByPace produces.
        Collections.sort(items, Collections.reverseOrder(new DescendingIdComparator()));
        view.setItems(toRows(items));
    }

    private void sortByPace() {
        Collections.sort(items, new DescendingIdComparator());
        view.setItems(toRows(items));
    }

    private void sortByAge() {
        Collections.sort(items, new AgeComparator());
        view.setItems(toRows(items));
    }

    private void sortByValue() {
        Collections.sort(items, new ScoreComparator());
        view.setItems(toRows(items));
    }

    private List<Countable> toRows(List<TopMoverPlayer> items) {
        List<Countable> rows = new ArrayList<>();
        if (items != null) {
            // The platform is read once per call, and each row carries the player's values for
            // that platform.
            String platform = FbApplication.getDataController().getPlatform();
            for (TopMoverPlayer item : items) {
                rows.add(new TopMoverItem(item.forPlatform(platform)));
            }
        }
        return rows;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MarketTopMoversReturnedEvent event) {
        // The list is cleared before the null check, so an answer that arrives with no view still
        // empties it.
        items.clear();
        if (view == null) {
            return;
        }
        // View type 849 takes the fallers when they are present; any other type, or null fallers,
        // takes the risers.
        if (view.getType() == 849 && event.getPlayersMinus() != null) {
            items.addAll(event.getPlayersMinus());
        } else if (event.getPlayersPlus() != null) {
            items.addAll(event.getPlayersPlus());
        }
        refresh();
    }

    public void loadPrices(int id) {
        String timeframe = "4";
        // Timeframe in hours: id 923 asks for "24", and every other id asks for "4".
        if (id == 923) {
            timeframe = "24";
        }
        AppServices.register(new MarketTopMoversEvent(FbApplication.getDataController().getPlatform(), timeframe));
    }

    public void refresh() {
        if (view == null) {
            return;
        }
        int sort = view.getSortOrder();
        // A sort code not listed here leaves the list unsorted and sends nothing to the view.
        if (sort == 51) {
            sortByRating();
        } else if (sort == 137) {
            sortByPace();
        } else if (sort == 206) {
            sortByAge();
        } else if (sort == 770) {
            sortByValue();
        }
    }

    public void attach(MarketView view) {
        this.view = view;
        super.registerEventBus();
    }

}
