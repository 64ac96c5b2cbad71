/*
 * Presenter that asks for SBC notifications by registering a GetNotificationSbcsEvent with
 * AppServices. It turns returned or filtered lists into list items plus set and challenge counts
 * for the view. setView must be called first, since it stores the view and registers for events.
 * Once unregisterScreen clears the view, the save and filter handlers return early.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class PlayerListPresenter extends BasePresenter {

	private SbcAlertListView view;

	public PlayerListPresenter() {
		super();
	}

	@Override
	public void unregisterScreen() {
		super.unregisterScreen();
		view = null;
	}

	public void requestPlayers() {
		AppServices.register(new GetNotificationSbcsEvent());
	}

	public void setView(SbcAlertListView view) {
		this.view = view;
		super.registerEventBus();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(NotificationSbcsReturnedEvent event) {
		updateCounts(event.getSbcs());
		view.setItems(createItems(event.getSbcs()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(HomeRefreshEvent event) {
		requestPlayers();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SaveNotificationSbcEvent event) {
		if (view == null || event.getSbc() == null) {
			return;
		}
		// Sort weight 231 means a set entry, as in updateCounts. Every other weight, including
		// 916, shows the challenge message.
		if (event.getSbc().getSortWeight() == 231) {
			view.showSetItemAdded();
		} else {
			view.showChallengeItemAdded();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FilteredSbcsEvent event) {
		if (view == null) {
			return;
		}
		ArrayList<SbcListItem> items = new ArrayList<>(createItems(event.getSbcs()));
		updateCounts(event.getSbcs());
		view.showFilteredItems(items, event.getFilter());
	}

	// Counts set (231) and challenge (916) entries.
	private void updateCounts(List<SbcNotification> sbcs) {
		if (view == null) {
			return;
		}
		int setCount = 0;
		int challengeCount = 0;
		// A null or empty list reports 0, 0, and weights other than 231 or 916 count toward
		// neither total. For example, weights [231, 916, 5] give setCount 1 and challengeCount 1.
		if (sbcs != null && !sbcs.isEmpty()) {
			for (int i = 0; i < sbcs.size(); i++) {
				if (sbcs.get(i).getSortWeight() == 231) {
					setCount++;
				} else if (sbcs.get(i).getSortWeight() == 916) {
					challengeCount++;
				}
			}
			view.setCounts(setCount, challengeCount);
		} else {
			view.setCounts(0, 0);
		}
	}

	private List<SbcListItem> createItems(List<SbcNotification> sbcs) {
		List<SbcListItem> items = new ArrayList<>();
		// A null list gives an empty list rather than null, so the view always receives a list.
		if (sbcs == null) {
			return items;
		}
		for (int i = 0; i < sbcs.size(); i++) {
			items.add(new SbcListItem(sbcs.get(i)));
		}
		return items;
	}
}
