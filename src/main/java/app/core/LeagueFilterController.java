/*
 * Drives a league chooser. On attach it searches with an empty string, and each result event shows
 * the leagues as unchecked view items. Choosing a league posts a LeagueChosenEvent in
 * selectionMode. Otherwise it records a tracking event and applies a LeagueFilter. In selection
 * mode the first result event also reselects the league of any registered LeagueFilter, once per
 * controller.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class LeagueFilterController extends FilterChooserSource {

	@Setter private boolean selectionMode;
	private boolean hasAppliedSelection = false;

	/**
	 * Returns the first LeagueFilter among the registered FilterListEvent's filters, or null if
	 * there is no event or no filter list.
	 */
	private LeagueFilter findLeagueFilter() {
		var event = AppServices.getComponent(FilterListEvent.class);
		if (event != null && event.getFilters() != null) {
			for (var filter : event.getFilters()) {
				if (filter instanceof LeagueFilter) {
					return (LeagueFilter) filter;
				}
			}
		}
		return null;
	}

	/**
	 * A null source yields an empty list, and every item starts unchecked.
	 */
	private List<LeagueFilterItem> toViewModels(List<FilterLeague> original) {
		var list = new ArrayList<LeagueFilterItem>();
		if (original != null) {
			for (var item : original) {
				list.add(new LeagueFilterItem(item, false));
			}
		}
		return list;
	}

	@Override
	public Object createSearchRequest(String id) {
		return new CardIdEvent(id);
	}

	@Override
	public void onAttach(FilterChooserView view) {
		super.onAttach(view);
		// super.onAttach runs first, so the base class handles the view before the initial
		// empty-string search.
		filter("");
	}

	public void onItemSelected(Object modelObj) {
		if (modelObj == null || !(modelObj instanceof FilterLeague)) {
			return; // reject null and non-FilterLeague values early
		}
		if (selectionMode) {
			AppServices.register(new LeagueChosenEvent((FilterLeague) modelObj));
		} else {
			AppServices.register(new TrackUserActionEvent("Filter", "League selected"));
			PremiumUtils.applyFilter(new LeagueFilter((FilterLeague) modelObj));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SearchFilterLeaguesReturnedEvent event) {
		if (chooserView != null) chooserView.setItems(toViewModels(event.getItems()));

		// The flag is set even when no LeagueFilter exists, so later results never retry. A null
		// league from getLeagueById is dropped by onItemSelected's guard.
		if (selectionMode && !hasAppliedSelection) {
			var filter = findLeagueFilter();
			if (filter != null) {
				var club = FbApplication.getDataController().getLeagueById(filter.getLeagueId());
				onItemSelected(club);
			}
			hasAppliedSelection = true;
		}
	}
}
