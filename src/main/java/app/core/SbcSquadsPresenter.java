/*
 * Presenter for the SBC squad list. attach sets an in-app message trigger, registers for events
 * and keeps the view. loadSquads and updateSquads turn rating data into list rows for the view.
 * unregisterScreen resets the trigger, calls setMenuVisible and expands the top panel before
 * detaching.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.controller.NotificationsController;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;
import core.SbcRatingSelection;

public class SbcSquadsPresenter extends BasePresenter {

    private SbcSquadsView view;
    private List<SbcRatingSelection> squads = new ArrayList<>();

    private List<SbcRatingDataItem> loadItems(int page) {
	return ResourceLoader2.getInstance(FbApplication.getInstance()).getSbcRewards(page, 5, 9);
    }

    /**
     * A null input gives an empty list with no ad row; otherwise there is one row per item, plus a
     * trailing ad row when RoundRobinCounter is active, which moves the counter on with next.
     */
    private List<Countable> buildItems(List<SbcRatingDataItem> itemsList) {
	List<Countable> items = new ArrayList<>();
	if (itemsList != null) {
	    for (int i = 0; i < itemsList.size(); i++) {
		items.add(new SbcRatingListItem(itemsList.get(i)));
	    }
	    if (RoundRobinCounter.getInstance().isActive()) {
		items.add(new BcFooterAdItem(RoundRobinCounter.getInstance().getSource(), RoundRobinCounter.getInstance().next()));
	    }
	}
	return items;
    }

    @Override
    public void unregisterScreen() {
	if (NotificationsController.getInstance().isInitialized()) {
	    OneSignalSdk.getInAppMessages2().addTrigger("Sbc", "0");
	}
	setMenuVisible();
	if (GlobalActivity.getInstance() != null) {
	    GlobalActivity.getInstance().setTopPanelCollapsed(false);
	}
	super.unregisterScreen();
	view = null;
    }

    public List<SbcRatingSelection> getSquads() {
	return squads;
    }

    public boolean hasSquads() {
	return !squads.isEmpty();
    }

    public void loadSquads(int page) {
	// When no view is attached, the page is not loaded at all.
	if (view == null) {
	    return;
	}
	List<Countable> items = buildItems(loadItems(page));
	view.showItems(items);
    }

    /**
     * Assigns a new list instead of clearing the old one, so a list returned earlier by getSquads
     * keeps its contents.
     */
    public void clearSquads() {
	squads = new ArrayList<>();
    }

    public void attach(SbcSquadsView view) {
	if (NotificationsController.getInstance().isInitialized()) {
	    OneSignalSdk.getInAppMessages2().addTrigger("Sbc", "1");
	}
	super.registerEventBus();
	this.view = view;
    }

    public void updateSquads(List<SbcRatingSelection> squads, List<SbcRatingDataItem> items) {
	this.squads = squads;
	List<Countable> viewItems = buildItems(items);
	view.showItems(viewItems);
    }
}
