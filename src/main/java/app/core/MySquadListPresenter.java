/*
 * Presents the user's saved squads: it requests them with the user's token, sorts and shows them,
 * and narrows them by formation, chemistry, platform price and rating filters kept in filters.
 * Dialog callbacks build a filter and apply it after a short delay, while applyFilters recomputes
 * the shown list from loadedSquads. It also creates, imports, opens and deletes squads, posting
 * events through AppServices and handling bus events on the main thread. attachView must run
 * before the public methods, several of which use view without a null check; unregisterScreen
 * clears view, and asynchronous callbacks check it before touching the screen.
 */
package app.core;

import android.os.Handler;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.formation.FormationDialog;
import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.model.not_obfuscated.SquadType;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsChemistryDialog;
import com.renvevan.mvp.my_squadlist.dialogs.MySquadsRatingDialog;
import com.renvevan.mvp.my_squadlist.dialogs.price_presets.MySquadsPricePresetsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MySquadListPresenter extends BaseScreen {

	private SquadListView view;
	/**
	 * Active filters in display order; dialog callbacks add or replace entries, and applyFilters
	 * looks each kind up by its exact class name.
	 */
	private ArrayList<FilterParam> filters = new ArrayList<>();
	/**
	 * Squads from the last load; null until one arrives, after which onSquadsLoaded stores an
	 * empty list rather than null.
	 */
	private List<SavedSquadSummary> loadedSquads;

	private AuthenticatedApi squadService = ApiClient3.getApi().create(AuthenticatedApi.class);
    private SquadLookupService squadLookupService = ApiClient3.getApi().create(SquadLookupService.class);
	private PlayerService squadRemoteService = ApiClient3.getApi().create(PlayerService.class);

	/**
	 * Removes the first filter of the same runtime class, then appends the new one, so picking a
	 * range again replaces the old filter instead of stacking it.
	 */
	private void replaceFilter(FilterParam newFilter) {
		for (FilterParam filter : filters) {
			if (filter.getClass().getName().equals(newFilter.getClass().getName())) {
				filters.remove(filter);
				// Leaving the loop right after removing avoids the ConcurrentModificationException
				// the for-each iterator would throw on its next step.
				break;
			}
		}
		filters.add(newFilter);
		view.showFilters(filters);
	}

	/**
	 * New squads start from the "433" formation; the type is the previous-year builder only when
	 * version equals what RenvevanUrls.getPreviousVersion returns, otherwise current-year.
	 */
	private Squad buildNewSquad(String version) {
		Squad squad = new Squad(FbApplication.getDataController().getFormation("433"));
		squad.setNew(true);
		if (ViewUtils3.isEqual(version, RenvevanUrls.getPreviousVersion())) {
			squad.setType(SquadType.PREVIOUS_YEAR_BUILDER);
		} else {
			squad.setType(SquadType.CURRENT_YEAR_BUILDER);
		}
		return squad;
	}

	/**
	 * Keeps summaries whose type string equals, ignoring case, the index of PREVIOUS_YEAR_BUILDER
	 * written as decimal text; a null type is skipped and a null loadedSquads gives an empty list.
	 */
	private List<SavedSquadSummary> getPreviousYearSquads() {
		List<SavedSquadSummary> result = new ArrayList<>();
		if (loadedSquads != null) {
			for (SavedSquadSummary summary : loadedSquads) {
				if (summary.getType() != null && summary.getType().equalsIgnoreCase(String.valueOf(SquadType.indexOf(SquadType.PREVIOUS_YEAR_BUILDER)))) {
					result.add(summary);
				}
			}
		}
		return result;
	}

	/**
	 * Inclusive range on the parsed chemistry value: with min 10 and max 20, chemistry "10" and
	 * "20" pass while "21" does not.
	 */
	private List<SavedSquadSummary> filterByRatingRange(List<SavedSquadSummary> source, int min, int max) {
		List<SavedSquadSummary> result = new ArrayList<>();
		for (SavedSquadSummary summary : source) {
			int value = ViewUtils3.parseInt(summary.getChemistry());
			if (value >= min && value <= max) {
				result.add(summary);
			}
		}
		return result;
	}

	/**
	 * The formation argument is normalized first, then compared ignoring case; summaries without a
	 * formation never match.
	 */
	private List<SavedSquadSummary> filterByName(List<SavedSquadSummary> source, String formation) {
		String normalized = ChemistryHelper.normalizeName(formation);
		List<SavedSquadSummary> result = new ArrayList<>();
		for (SavedSquadSummary summary : source) {
			if (summary.getFormation() != null && summary.getFormation().equalsIgnoreCase(normalized)) {
				result.add(summary);
			}
		}
		return result;
	}

	private List<SavedSquadSummary> filterByDateRange(List<SavedSquadSummary> source, String fromDate, String toDate) {
		List<SavedSquadSummary> result = new ArrayList<>();
		// With both bounds null or empty no summary is kept, so a filter without bounds empties
		// the list; a single bound leaves the other side open.
		if (isNotEmpty(fromDate) || isNotEmpty(toDate)) {
			for (SavedSquadSummary summary : source) {
				// The compared value is the summary's price for the current platform, parsed as a
				// long.
				long timestamp = ViewUtils3.parseLong(getPlatformField(summary));
				if (isNotEmpty(fromDate) && isNotEmpty(toDate)) {
					// Both bounds are inclusive: from 1000 and to 5000 keep a price of 5000 but
					// drop 5001.
					if (timestamp >= ViewUtils3.parseLong(fromDate) && timestamp <= ViewUtils3.parseLong(toDate)) {
						result.add(summary);
					}
				} else if (isNotEmpty(fromDate)) {
					if (timestamp >= ViewUtils3.parseLong(fromDate)) {
						result.add(summary);
					}
				} else if (isNotEmpty(toDate)) {
					if (timestamp <= ViewUtils3.parseLong(toDate)) {
						result.add(summary);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Keeps summaries whose rating, parsed as an int, lies within min and max inclusive.
	 */
	private List<SavedSquadSummary> filterByPriceRange(List<SavedSquadSummary> source, int min, int max) {
		List<SavedSquadSummary> result = new ArrayList<>();
		for (SavedSquadSummary summary : source) {
			int value = ViewUtils3.parseInt(summary.getRating());
			if (value >= min && value <= max) {
				result.add(summary);
			}
		}
		return result;
	}

	/**
	 * Uses instanceof, so subclasses match too, unlike findFilterByClass; null when no chemistry
	 * filter is active.
	 */
	private ChemistryFilterItem findChemistryFilter() {
		for (FilterParam filter : filters) {
			if (filter instanceof ChemistryFilterItem) {
				return (ChemistryFilterItem) filter;
			}
		}
		return null;
	}

	private FormationFilter findFormationFilter() {
		for (FilterParam filter : filters) {
			if (filter instanceof FormationFilter) {
				return (FormationFilter) filter;
			}
		}
		return null;
	}

	private RatingFilter findRatingFilter() {
		for (FilterParam filter : filters) {
			if (filter instanceof RatingFilter) {
				return (RatingFilter) filter;
			}
		}
		return null;
	}

	/**
	 * Exact class-name match, so a subclass instance is not found.
	 */
	private FilterParam findFilterByClass(String className) {
		for (FilterParam filter : filters) {
			if (filter.getClass().getName().equals(className)) {
				return filter;
			}
		}
		return null;
	}

	/**
	 * Chooses the price field by platform, ignoring case: PS, XB, or PC and STADIA sharing the PC
	 * price; any other platform gives null, and a null platform throws NullPointerException.
	 */
	private String getPlatformField(SavedSquadSummary summary) {
		String platform = FbApplication.getDataController().getPlatform();
		if (platform.equalsIgnoreCase("PS")) {
			return summary.getPsPrice();
		} else if (platform.equalsIgnoreCase("XB")) {
			return summary.getXbPrice();
		} else if (platform.equalsIgnoreCase("PC") || platform.equalsIgnoreCase("STADIA")) {
			return summary.getPcPrice();
		}
		return null;
	}

	private boolean isNotEmpty(String value) {
		return value != null && !value.isEmpty();
	}

	/**
	 * The pending selection is a sticky component; it is applied once and then removed so the next
	 * load does not select it again.
	 */
	private void restorePendingSquad() {
		PendingSelection pending = AppServices.getComponent(PendingSelection.class);
		if (pending != null) {
			view.selectSquad(pending.getSelection());
			AppServices.removeStickyEvent(PendingSelection.class);
		}
	}

	/**
	 * The list is emptied only while a view is attached, but the error event is posted either way.
	 */
	private void showLoadError() {
		if (view != null) {
			view.showSquads(new ArrayList<>());
		}
		User user = FbApplication.getDataController().getUser();
		// Within a minute of logging in, report a server error rather than a login problem
		if (user != null && System.currentTimeMillis() - user.getLoginTime() < 60000L) {
			AppServices.register(new ErrorEvent(R.string.server_error_content, 268));
		} else {
			AppServices.register(new ErrorEvent(R.string.logged_user_action_error, 268));
		}
	}

	/**
	 * Returns early when the view has detached, leaving loadedSquads unchanged.
	 */
	private void onSquadsLoaded(SearchResult result) {
		if (view == null) {
			return;
		}
		loadedSquads = result.getSquads();
		// A null result becomes an empty list so clearFilters and applyFilters can iterate it.
		if (loadedSquads == null) {
			loadedSquads = new ArrayList<>();
		}
		// Sorts the stored list in place, so later filtering starts from the sorted order.
		Collections.sort(loadedSquads, new ValueComparator());
		view.showSquads(toViewModels(loadedSquads, view.getSelectedYear()));
		// Runs after the list is shown so a pending selection is applied to the new rows.
		restorePendingSquad();
	}

	/**
	 * Writes the version and a formatted formation label into each summary before wrapping it, so
	 * the shared summary objects change too; null input gives an empty list.
	 */
	private List<Countable> toViewModels(List<SavedSquadSummary> summaries, String version) {
		List<Countable> models = new ArrayList<>();
		if (summaries != null) {
			for (SavedSquadSummary summary : summaries) {
				summary.setVersion(version);
				summary.setFormationLabel(ViewUtils3.formatFormation(summary.getFormation(), version));
				GenericListItemMySquad item = new GenericListItemMySquad(summary);
				models.add(item);
			}
		}
		return models;
	}

	@Override
	public void unregisterScreen() {
		setMenuVisible();
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().setTopPanelCollapsed(false);
		}
		super.unregisterScreen();
		// Cleared last; asynchronous callbacks check view for null, so results arriving after this
		// are dropped.
		view = null;
	}

	/**
	 * Always starts from the previous-year subset of loadedSquads, then narrows in a fixed order:
	 * formation, chemistry, platform price bounds from the PriceFilter, then rating.
	 */
	public void applyFilters() {
		List<SavedSquadSummary> filtered = getPreviousYearSquads();

		FormationFilter formationFilter = (FormationFilter) findFilterByClass(FormationFilter.class.getName());
		if (formationFilter != null) {
			filtered = filterByName(filtered, formationFilter.getFormation());
		}

		ChemistryFilterItem chemistryFilter = (ChemistryFilterItem) findFilterByClass(ChemistryFilterItem.class.getName());
		if (chemistryFilter != null) {
			filtered = filterByRatingRange(filtered,
					ViewUtils3.parseInt(chemistryFilter.getMin()),
					ViewUtils3.parseInt(chemistryFilter.getMax()));
		}

		PriceFilter priceFilter = (PriceFilter) findFilterByClass(PriceFilter.class.getName());
		if (priceFilter != null) {
			// The PriceFilter's min and max price strings serve as the bounds on the platform
			// price.
			filtered = filterByDateRange(filtered, priceFilter.getMinPrice(), priceFilter.getMaxPrice());
		}

		RatingFilter ratingFilter = (RatingFilter) findFilterByClass(RatingFilter.class.getName());
		if (ratingFilter != null) {
			filtered = filterByPriceRange(filtered,
					ViewUtils3.parseInt(ratingFilter.getMinRating()),
					ViewUtils3.parseInt(ratingFilter.getMaxRating()));
		}

		view.showSquads(toViewModels(filtered, view.getSelectedYear()));
	}

	/**
	 * Shows every loaded squad, not only the previous-year subset applyFilters starts from; a null
	 * loadedSquads shows an empty list.
	 */
	public void clearFilters() {
		filters.clear();
		view.showFilters(filters);
		view.showSquads(toViewModels(loadedSquads, view.getSelectedYear()));
	}

	/**
	 * Screen type 520 posts the alternative delete event with the token and CUSTOM type but no
	 * squad id; other screens post the event carrying the squad id.
	 */
	public void saveSquad(String squadId, String token, int squadType, boolean showToast) {
		if (view.getScreenType() == 520) {
			AppServices.register(new DeleteSquadAltEvent(token, squadType, SquadType.CUSTOM, showToast));
		} else {
			AppServices.register(new DeleteSquadEvent(squadId, token, squadType, showToast));
		}
	}

	public boolean hasFilters() {
		return !filters.isEmpty();
	}

	/**
	 * Default bounds are 0 to 33, or 0 to 100 on screen type 520; an active chemistry filter's
	 * bounds replace both.
	 */
	public void openChemistryDialog() {
		int min = 0;
		int max = 33;
		if (view.getScreenType() == 520) {
			max = 100;
		}
		ChemistryFilterItem chemistryFilter = findChemistryFilter();
		if (chemistryFilter != null) {
			min = ViewUtils3.parseInt(chemistryFilter.getMin());
			max = ViewUtils3.parseInt(chemistryFilter.getMax());
		}
		AppServices.register(new MySquadsChemistryEvent(view.getScreenType(), min, max, new MySquadsChemistryDialog.ChemistryRangeListener() {
			@Override
			public void onRangeSelected(int min, int max) {
				if (view == null) {
					return;
				}
				ChemistryFilterItem filter = new ChemistryFilterItem(String.valueOf(min), String.valueOf(max));
				// The new filter is applied 300 ms later on the thread whose looper the Handler
				// was created on.
				new Handler().postDelayed(() -> {
					replaceFilter(filter);
					view.showFilters(filters);
				}, 300L);
			}
		}));
	}

	public void openFormationDialog() {
		FormationFilter existingFormation = findFormationFilter();
		// Passes the current formation, or null when no formation filter is active.
		String formation = existingFormation != null ? existingFormation.getFormation() : null;
		AppServices.register(new FormationEvent(FbApplication.getInstance().getCurrentScreenYear(), formation, new FormationDialog.FormationListener() {
			@Override
			public void onFormationSelected(FormationModel selected) {
				if (selected == null || view == null) {
					return;
				}
				FormationFilter filter = new FormationFilter(selected.getName());
				new Handler().postDelayed(() -> {
					replaceFilter(filter);
					view.showFilters(filters);
				}, 300L);
			}
		}));
	}

	public void openPricePresets() {
		AppServices.register(new PricePresetGroup(filters, new MySquadsPricePresetsDialog.PresetsSelectionListener() {
			@Override
			public void onPresetsSelected(List<FilterParam> newFilters) {
				if (newFilters == null) {
					return;
				}
				// Each non-price filter is inserted at index 0, which reverses their order ahead
				// of the chosen presets: existing Formation, Chemistry, Price with presets P
				// becomes Chemistry, Formation, P, and the old Price filter is dropped.
				for (FilterParam filter : filters) {
					if (!filter.getClass().getName().equals(PriceFilter.class.getName())) {
						newFilters.add(0, filter);
					}
				}
				// The listener's list, now holding the kept filters, becomes the whole filter
				// list.
				filters.clear();
				filters.addAll(newFilters);
				new Handler().postDelayed(() -> {
					if (view != null) {
						view.showFilters(filters);
					}
				}, 300L);
			}
		}));
	}

	public void openRatingDialog() {
		int min = 0;
		// Defaults of 0 to 99 apply unless a rating filter is active.
		int max = 99;
		RatingFilter ratingFilter = findRatingFilter();
		if (ratingFilter != null) {
			min = ViewUtils3.parseInt(ratingFilter.getMinRating());
			max = ViewUtils3.parseInt(ratingFilter.getMaxRating());
		}
		AppServices.register(new MySquadsRatingEvent(min, max, new MySquadsRatingDialog.RatingRangeListener() {
			@Override
			public void onRangeSelected(int min, int max) {
				if (view == null) {
					return;
				}
				RatingFilter filter = new RatingFilter(String.valueOf(min), String.valueOf(max));
				new Handler().postDelayed(() -> {
					replaceFilter(filter);
					view.showFilters(filters);
				}, 300L);
			}
		}));
	}

	public void createNewSquad(String version) {
		FbApplication.getInstance().getDataStore().openSquad(874, version, buildNewSquad(version));
	}

	public void openCustomBuilder() {
		AppServices.register(new OpenBuilderEvent(MenuItem2.CUSTOM_BUILDER));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SquadSelectedEvent event) {
		if (view == null) {
			return;
		}
		if (event.isSuccess()) {
			view.removeSquadAt(event.getItem());
		}
	}

	/**
	 * Result 309 refetches squads for the version, 520 reloads them without one; other codes are
	 * ignored.
	 */
	public void handleRequestResult(int result, String version) {
		if (result == 309) {
			fetchSquads(version);
		} else if (result == 520) {
			reloadSquads();
		}
	}

	public void reloadSquads() {
		// The login check comes first because the token below is read from the current user.
		if (!FbApplication.getDataController().isLoggedIn()) {
			AppServices.register(new ErrorEvent(R.string.common_error, 268));
			return;
		}
		Observable<SquadsResponse> observable = squadRemoteService.getSquads(FbApplication.getDataController().getUser().getToken());
		requestPlayerRefresh();
		// The observer subscribes only when checkConnectionPanel returns true; work runs on the io
		// scheduler and results arrive on the main thread, where the view may be touched.
		if (checkConnectionPanel()) {
			RxHelper.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SquadsResponse>(true) {
				@Override
				public void onNext(SquadsResponse response) {
					if (view == null) {
						return;
					}
					// Unlike onSquadsLoaded, this path neither sorts nor replaces a null list, and
					// labels are formatted with a null version.
					loadedSquads = response.getSquads();
					view.showSquads(toViewModels(loadedSquads, null));
				}
			}));
		}
	}

	public void fetchSquads(String version) {
		if (!FbApplication.getDataController().isLoggedIn()) {
			AppServices.register(new ErrorEvent(R.string.common_error, 268));
			return;
		}
		// The request URL is built from version, so each version loads its own list.
		Observable<SearchResult> observable = squadService.getMySquads(RenvevanUrls.mySquadsUrl(version), FbApplication.getDataController().getUser().getToken());
		requestPlayerRefresh();
		if (checkConnectionPanel()) {
			RxHelper.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SearchResult>(false, true) {
				@Override
				public void onNext(SearchResult result) {
					onSquadsLoaded(result);
				}

				@Override
				public void onError(Throwable throwable) {
					// The base handling runs first, then the list is emptied and an error chosen
					// by login age is posted.
					super.onError(throwable);
					showLoadError();
				}
			}));
		}
	}

	/**
	 * Removes by equals; the filter list is redrawn even when nothing matched.
	 */
	public void removeFilter(Object filter) {
		filters.remove(filter);
		view.showFilters(filters);
	}

	public void importSquad(String platform, String targetVersion) {
		Observable<OperationResult> observable = squadRemoteService.importSquad(platform);
		requestPlayerRefresh();
		if (checkConnectionPanel()) {
			RxHelper.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<OperationResult>(true) {
				@Override
				public void onNext(OperationResult result) {
					// On success the result is built into a CUSTOM squad for targetVersion and
					// opened with code 847 and version "all"; otherwise a common error is posted.
					if (result.isSuccess()) {
						Squad squad = ViewUtils3.buildSquad(result, SquadType.CUSTOM, targetVersion, platform);
						FbApplication.getInstance().getDataStore().openSquad(847, "all", squad);
					} else {
						AppServices.register(new ErrorEvent(R.string.common_error, 268));
					}
				}
			}));
		}
	}

	public void updateSquad(String squadId, String version) {
		User user = FbApplication.getDataController().getUser();
		String platform = FbApplication.getDataController().getPlatform();

		// Nothing is requested without a token; getUser must not return null here.
		if (user.getToken() != null) {
			Observable<GetSquadResponse> observable = squadLookupService.getSquad(RenvevanUrls.squadByIdUrl(version), squadId, platform);
			if (checkConnectionPanel()) {
				RxHelper.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GetSquadResponse>(true) {
					@Override
					public void onNext(GetSquadResponse response) {
						if (view != null && response.getContent() != null) {
							// The label is set on the response content before mapping so the
							// mapped squad carries it; tactics are copied separately afterwards.
							response.getContent().setFormationLabel(ViewUtils3.formatFormation(response.getContent().getFormation(), version));
							Squad squad = SquadMapper.toSquadFromRequest(SquadMapper.applyNameToSquad(version, response.getContent()));
							squad.setTactics(response.getContent().getTacticsData());
							FbApplication.getInstance().getDataStore().openSquad(874, version, squad);
						}
					}
				}));
			}
		}
	}

	public void showLoginRequired() {
		AppServices.register(new ShowLoginEvent(FbApplication.getDataController().getString(R.string.notifications_have_to_login), null, FbApplication.getDataController().getString(R.string.evolution_hub_login_title)));
	}

	public void attachView(SquadListView view) {
		// Set before registering on the event bus so an event delivered at once finds the view
		// attached.
		this.view = view;
		super.registerEventBus();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent2 event) {
		SquadListView squadListView = view;
		if (squadListView != null) {
			squadListView.checkAllItems();
		}
	}

	/**
	 * The user confirmed deleting one of the listed squads: it is deleted like a local delete of
	 * the same row.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteMySquadEvent event) {
		onEvent(new DeleteSquadLocalEvent(event.getSquadId(), event.getPosition(), null));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(DeleteSquadLocalEvent event) {
		if (view == null) {
			return;
		}
		User user = FbApplication.getDataController().getUser();
		// A missing token posts a not-logged-in error and sends no request.
		if (user.getToken() == null) {
			AppServices.register(new ErrorEvent(R.string.user_not_logged_in, 268));
			return;
		}
		Observable<ActionResult> observable = squadRemoteService.deleteSquad(user.getToken(), event.getSquadId());
		requestPlayerRefresh();
		if (checkConnectionPanel()) {
			RxHelper.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ActionResult>(true) {
				@Override
				public void onNext(ActionResult result) {
					if (view == null) {
						return;
					}
					if (result.isSuccess()) {
						// On success the row identified by the event's item is removed from the
						// view.
						view.removeSquadAt(event.getItem());
					} else {
						AppServices.register(new ErrorEvent(R.string.common_error, 268));
					}
				}

				@Override
				public void onError(Throwable throwable) {
					// Only the base observer's error handling runs; no row is removed.
					super.onError(throwable);
				}
			}));
		}
	}
}
