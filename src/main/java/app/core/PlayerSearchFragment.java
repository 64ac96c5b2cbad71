/*
 * Screen logic that links a ChildFragmentHost to the event bus. attachFragment stores the host and
 * then registers for events, and searches hand a SingleTotwEvent built from the current version's
 * TOTW URL to AppServices.register. A PlayersLoadedEvent is turned into SearchPlayerItem rows and
 * pushed to the host, and a RefreshEvent2 asks the host to refresh. Back presses pop the host's
 * child back stack when it has entries. attachFragment must run before searchCurrentQuery or a
 * PlayersLoadedEvent, since those read the host without a null check.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerSearchFragment extends BaseScreen {
    private ChildFragmentHost fragment;

    @Override
    public void unregisterScreen() {
        // An AnalyticsToggleEvent(false) is handed to AppServices before the superclass
        // unregisters the screen.
        AnalyticsToggleEvent event = new AnalyticsToggleEvent(false);
        AppServices.register(event);
        super.unregisterScreen();
        // The host is dropped after unregistering. From then on, back presses return false and
        // RefreshEvent2 is ignored through their null checks.
        fragment = null;
    }

    public boolean handleBackPressed() {
        // Returns true only when a child entry was popped, so the caller can fall back to its own
        // back handling otherwise.
        return popChildFragment();
    }

    public void searchPlayers(String query) {
        AppServices.register(new SingleTotwEvent(RenvevanUrls.totwUrl(RenvevanUrls.getVersion()), query));
    }

    public void searchCurrentQuery() {
        TotwSquad data = fragment.getModel();
        // Nothing is sent when the host has no model or the model has no query.
        if (data != null && data.getQuery() != null) {
            AppServices.register(new SingleTotwEvent(RenvevanUrls.totwUrl(RenvevanUrls.getVersion()), data.getQuery()));
        }
    }

    private boolean popChildFragment() {
        if (fragment == null) {
            return false;
        }
        FragmentManager fm = fragment.getChildFragmentManager();
        // The stack is popped only when it has at least one entry. An empty stack leaves it
        // untouched and reports false.
        if (fm.getBackStackEntryCount() > 0) {
            fragment.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    public void attachFragment(ChildFragmentHost fragment) {
        // The host is stored before registering, so events delivered after registration find it
        // set.
        this.fragment = fragment;
        super.registerEventBus();
    }

    void showPlayers(List<PlayerInformationData> players) {
        fragment.setItems(toPlayerItems(players));
    }

    private List<Countable> toPlayerItems(List<PlayerInformationData> items) {
        List<Countable> newItems = new ArrayList<>();
        // A null list becomes an empty list, so the host receives no items instead of failing.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                // Each player is converted through toSearchPlayerWithLcPrice and wrapped with
                // false and null as the other two constructor arguments, keeping the input order.
                newItems.add(new SearchPlayerItem(items.get(i).toSearchPlayerWithLcPrice(), false, null));
            }
        }
        return newItems;
    }

    /**
     * Delivered on the main thread, because showPlayers updates the host's items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayersLoadedEvent event) {
        showPlayers(event.getPlayers());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent2 event) {
        if (fragment != null) {
            fragment.refresh();
        }
    }
}
