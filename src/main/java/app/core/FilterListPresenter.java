/*
 * Shows the filter menu as a list of title rows in an ItemListView and switches between a compact
 * list and a main list when bus events arrive. attach stores the view, builds the compact list,
 * and only then registers for events. loadTitles puts localized titles into static fields.
 * onItemClicked compares a clicked title against those fields, ignoring case. A match either
 * expands an inline filter through bindItem or hands a show-screen event to AppServices.register,
 * usually together with an analytics event. The GlobalActivity search query decides which main
 * rows appear and which key some inline filters receive.
 */
package app.core;

import core.FilterCardVersionsListItem;
import core.IntlReputationFilterItem;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.select_player.GenerationsSelectPlayerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterListPresenter extends BaseScreen {
	/**
	 * Static, so it outlives any one presenter. It holds the last search query for which
	 * refreshItems posted a FilterListEvent.
	 */
	private static String lastScreen;
	/**
	 * The title fields are static and filled only by loadTitles. They also serve as the match keys
	 * in onItemClicked, so attach must run before any click is handled.
	 */
	private static String sortingTitle;
	private static String cardVersionsTitle;
	private static String positionTitle;
	private static String nationsTitle;
	private static String leaguesTitle;
	private static String clubsTitle;
	private static String genderTitle;
	private static String playStyleTitle;
	private static String weakFootTitle;
	private static String workRatesTitle;
	private static String footTitle;
	private static String priceTitle;
	private static String ratingRangeTitle;
	private static String statsTitle;
	private static String statsSummaryTitle;
	private static String bodyTypeTitle;
	private static String traitsTitle;
	private static String heightTitle;
	private static String rppTitle;
	private static String realFaceTitle;
	private static String intlReputationTitle;
	private static String excludeTitle;
	private static String accelerateTitle;
	private static String evolutionsTitle;

	/**
	 * Null before attach and again after unregisterScreen.
	 */
	private ItemListView view;

	/**
	 * The order of adds is the display order. For a primary-variant query, the list gains play
	 * style, accelerate and gender rows and drops traits. A secondary-variant query gets
	 * accelerate and traits but no play style or gender. A query that is neither gets traits only.
	 */
	private List<Countable> createMainItems() {
		String search = ViewUtils3.toNonNullString(GlobalActivity.getInstance() != null ? GlobalActivity.getInstance().getSearchQuery() : null);
		// Needs the raw query to be non-null, so a null query never counts as the previous
		// version. When it matches, the stats summary row is left out.
		boolean isPreviousVersion = GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getSearchQuery() != null
				&& search.equals(RenvevanUrls.getPreviousVersion());

		List<Countable> items = new ArrayList<>();
		items.add(new FilterTitleItem(sortingTitle));
		items.add(new FilterTitleItem(cardVersionsTitle));
		items.add(new FilterTitleItem(positionTitle));
		items.add(new FilterTitleItem(leaguesTitle, false));
		items.add(new FilterTitleItem(nationsTitle, false));
		items.add(new FilterTitleItem(clubsTitle, false));
		items.add(new FilterTitleItem(priceTitle));
		if (ViewUtils3.isPrimaryVariant(search)) {
			items.add(new FilterTitleItem(playStyleTitle, false, true));
		}
		// Both variants add the same accelerate row with the same flags, so the row is missing
		// only when neither variant matches.
		if (ViewUtils3.isPrimaryVariant(search)) {
			items.add(new FilterTitleItem(accelerateTitle, true, false));
		} else if (ViewUtils3.isSecondaryVariant(search)) {
			items.add(new FilterTitleItem(accelerateTitle, true, false));
		}

		items.add(new FilterTitleItem(ratingRangeTitle));
		items.add(new FilterTitleItem(weakFootTitle));
		items.add(new FilterTitleItem(footTitle));
		items.add(new FilterTitleItem(workRatesTitle));
		items.add(new FilterTitleItem(rppTitle));
		items.add(new FilterTitleItem(statsTitle));
		if (!isPreviousVersion) {
			items.add(new FilterTitleItem(statsSummaryTitle, true));
		}
		items.add(new FilterTitleItem(bodyTypeTitle));
		items.add(new FilterTitleItem(realFaceTitle));
		if (ViewUtils3.isPrimaryVariant(search)) {
			items.add(new FilterTitleItem(genderTitle));
		}
		items.add(new FilterTitleItem(intlReputationTitle));
		items.add(new FilterTitleItem(heightTitle));

		if (!ViewUtils3.isPrimaryVariant(search)) {
			items.add(new FilterTitleItem(traitsTitle));
		}

		items.add(new FilterTitleItem(excludeTitle, true));
		return items;
	}

	/**
	 * A fixed list of eight rows that never depends on the query. Here nations comes before
	 * leagues, the reverse of the main list.
	 */
	private List<Countable> createCompactItems() {
		List<Countable> items = new ArrayList<>();
		items.add(new FilterTitleItem(cardVersionsTitle));
		items.add(new FilterTitleItem(positionTitle));
		items.add(new FilterTitleItem(nationsTitle));
		items.add(new FilterTitleItem(leaguesTitle));
		items.add(new FilterTitleItem(clubsTitle));
		items.add(new FilterTitleItem(weakFootTitle));
		items.add(new FilterTitleItem(workRatesTitle));
		items.add(new FilterTitleItem(footTitle));

		return items;
	}

	/**
	 * update is true for the ten listed item types. It is false for every other item, such as
	 * sorting, card versions, accelerate, stats, stats summary, real face and international
	 * reputation. The flag goes to view.updateItem together with the title row.
	 */
	private void bindItem(FilterTitleItem titleItem, Countable item) {
		boolean update = item instanceof FilterPriceItem || item instanceof FilterRatingRangeItem || item instanceof FilterPositionItem
				|| item instanceof FilterRppItem || item instanceof WeakFootFilterItem || item instanceof WorkRatesFilterItem || item instanceof FilterFootItem
				|| item instanceof FilterItemData || item instanceof FilterExcludeListItem || item instanceof FilterGenderItem;
		view.updateItem(update, titleItem, item);
	}

	/**
	 * Returns null when there is no activity, or when neither of the two sources below applies.
	 */
	private String getSelectedPlayerKey() {
		if (GlobalActivity.getInstance() == null) {
			return null;
		}

		// The current fragment is checked before the search filter. When a
		// GenerationsSelectPlayerFragment is showing, its search text wins even if the search
		// filter is also shown.
		if (GlobalActivity.getInstance().getCurrentFragment() instanceof GenerationsSelectPlayerFragment) {
			return ViewUtils3.toNonNullString(((GenerationsSelectPlayerFragment) GlobalActivity.getInstance().getCurrentFragment()).getSearchText());
		}

		if (GlobalActivity.getInstance().isSearchFilterShown()) {
			return ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery());
		}

		return null;
	}

	/**
	 * Every title is read again on each refreshItems call, and onItemClicked compares clicked rows
	 * against the newest values.
	 */
	private void loadTitles() {
		sortingTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_sorting);
		cardVersionsTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_card_versions);
		positionTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_position);
		nationsTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_nations);
		leaguesTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_leagues);
		clubsTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_clubs);
		genderTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_gender_title);
		playStyleTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_play_style_title);
		weakFootTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_skills_weak_foot);
		workRatesTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_work_rates);
		footTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_foot);
		priceTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_price);
		ratingRangeTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_rating_range);
		statsTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_stats);
		statsSummaryTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_stats_summary);
		bodyTypeTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_body_type);
		traitsTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_traits);
		heightTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_height);
		rppTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_item_rpp);
		realFaceTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_real_face);
		intlReputationTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_intl_reputation);
		excludeTitle = FbApplication.getDataController().getLocalizedString(R.string.filter_exclude_title);
		accelerateTitle = FbApplication.getDataController().getLocalizedString(R.string.accelerate_filter_titke);
		evolutionsTitle = FbApplication.getDataController().getLocalizedString(R.string.evolutions_filter_title);
	}

	/**
	 * The three version flags computed here are not used below. The method's effects are reloading
	 * titles, resetting the list and the change check.
	 */
	private void refreshItems() {
		loadTitles();
		boolean selected = GlobalActivity.getInstance() != null && GlobalActivity.getInstance().getSearchQuery() != null;
		boolean isNextVersion = selected && ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery()).equals(RenvevanUrls.getNextVersionCapped());
		boolean isPreviousVersion = selected && ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery()).equals(RenvevanUrls.getPreviousVersion());
		boolean isCurrentVersion = selected && ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery()).equals(RenvevanUrls.getVersion());
		// Always replaces the list with the compact rows, even if the main list was showing.
		view.setItems(createCompactItems());
		// isSameText compares the current query with lastScreen. lastScreen is updated before the
		// event is posted, so a FilterListEvent is posted once per change in the query and not
		// again while the query stays the same.
		if (GlobalActivity.getInstance() != null && !ViewUtils3.isSameText(GlobalActivity.getInstance().getSearchQuery(), lastScreen)) {
			lastScreen = GlobalActivity.getInstance().getSearchQuery();
			AppServices.post(new FilterListEvent());
		}
	}

	@Override
	public void unregisterScreen() {
		// The ResetEvent is registered before the superclass unregisters. The view is dropped only
		// after that.
		AppServices.register(new ResetEvent());
		super.unregisterScreen();
		view = null;
	}

	/**
	 * Anything other than a FilterTitleItem, or an item with a null title, is ignored. Branches
	 * are tested in order and the first match returns, so two titles localized to the same text
	 * always route to the earlier branch.
	 */
	public void onItemClicked(Object object) {
		if (object == null) {
			return;
		}
		if (object instanceof FilterTitleItem) {
			FilterTitleItem item = (FilterTitleItem) object;
			if (item.getTitle() == null) {
				return;
			}

			// Nations, leagues, clubs, gender and play style record analytics on every click, not
			// only when isExpandPending is true.
			if (nationsTitle.equalsIgnoreCase(item.getTitle())) {
				AppServices.register(new ShowNationsFilterEvent());
				AppServices.register(new FilterAnalyticsEvent("Nations"));
				return;
			}

			if (leaguesTitle.equalsIgnoreCase(item.getTitle())) {
				// Leagues and clubs share ShowLeaguesFilterEvent. The flag is false for leagues
				// and true for clubs.
				AppServices.register(new ShowLeaguesFilterEvent(false));
				AppServices.register(new FilterAnalyticsEvent("Leagues"));
				return;
			}

			if (clubsTitle.equalsIgnoreCase(item.getTitle())) {
				AppServices.register(new ShowLeaguesFilterEvent(true));
				AppServices.register(new FilterAnalyticsEvent("Clubs"));
				return;
			}

			if (genderTitle.equalsIgnoreCase(item.getTitle())) {
				bindItem(item, new FilterGenderItem());
				AppServices.register(new FilterAnalyticsEvent("Gender"));
				return;
			}

			if (playStyleTitle.equalsIgnoreCase(item.getTitle())) {
				AppServices.register(new ShowPlaystylesFilterEvent());
				AppServices.register(new FilterAnalyticsEvent("Playstyles"));
				return;
			}

			// Sorting binds first and records analytics afterwards. The other inline filters
			// record analytics before binding.
			if (sortingTitle.equalsIgnoreCase(item.getTitle())) {
				bindItem(item, new FilterSortingItem());

				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Sort"));
				}
				return;
			}

			if (cardVersionsTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Version"));
				}
				// The key source is chosen in this order: the search query when the search filter
				// is shown; otherwise getSelectedPlayerKey on large screens, which may still be
				// null; otherwise null.
				if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isSearchFilterShown()) {
					bindItem(item, new FilterCardVersionsListItem(ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery())));
				} else if (ViewUtils3.isLargeScreen()) {
					bindItem(item, new FilterCardVersionsListItem(getSelectedPlayerKey()));
				} else {
					bindItem(item, new FilterCardVersionsListItem(null));
				}
				return;
			}

			if (positionTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Position"));
				}
				// Position uses the same three-way choice of key as card versions.
				if (GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isSearchFilterShown()) {
					bindItem(item, new FilterPositionItem(ViewUtils3.toNonNullString(GlobalActivity.getInstance().getSearchQuery())));
				} else if (ViewUtils3.isLargeScreen()) {
					bindItem(item, new FilterPositionItem(getSelectedPlayerKey()));
				} else {
					bindItem(item, new FilterPositionItem(null));
				}
				return;
			}

			if (rppTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("RPP"));
				}
				bindItem(item, new FilterRppItem());
				return;
			}

			if (weakFootTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Skill Weak Foot"));
				}
				// Only on large screens is the weak foot item built with the boolean constructor.
				if (ViewUtils3.isLargeScreen()) {
					bindItem(item, new WeakFootFilterItem(true));
				} else {
					bindItem(item, new WeakFootFilterItem());
				}
				return;
			}

			if (workRatesTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Work Rates"));
				}
				bindItem(item, new WorkRatesFilterItem());
				return;
			}

			if (footTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Foot"));
				}
				bindItem(item, new FilterFootItem());
				return;
			}

			if (priceTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Price"));
				}
				bindItem(item, new FilterPriceItem());
				return;
			}

			if (ratingRangeTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Rating Range"));
				}
				bindItem(item, new FilterRatingRangeItem());
				return;
			}

			if (accelerateTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("AcceleRate"));
				}
				bindItem(item, new FilterAccelerateItem());
				return;
			}

			if (statsTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Stats"));
				}
				bindItem(item, new FilterStatsItem());
				return;
			}

			if (statsSummaryTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Summary"));
				}
				bindItem(item, new FilterStatsSummaryItem());
				return;
			}

			// Body type and traits open separate filter screens. Here the analytics event is
			// registered before the show event.
			if (bodyTypeTitle.equalsIgnoreCase(item.getTitle())) {
				AppServices.register(new FilterAnalyticsEvent("Body Type"));
				AppServices.register(new ShowBodyTypeFilterEvent());
				return;
			}

			if (realFaceTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Real Face"));
				}
				bindItem(item, new RealFaceFilterItem());
				return;
			}

			if (intlReputationTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Intl Reputation"));
				}
				bindItem(item, new IntlReputationFilterItem());
				return;
			}

			if (heightTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Height Weight"));
				}
				// The height row binds a FilterItemData item, which is one of the types bindItem
				// treats as update = true.
				bindItem(item, new FilterItemData());
				return;
			}

			if (traitsTitle.equalsIgnoreCase(item.getTitle())) {
				AppServices.register(new FilterAnalyticsEvent("Traits"));
				AppServices.register(new ShowTraitsFilterEvent());
				return;
			}

			if (excludeTitle.equalsIgnoreCase(item.getTitle())) {
				if (item.isExpandPending()) {
					AppServices.register(new FilterAnalyticsEvent("Exclude Results"));
				}
				bindItem(item, new FilterExcludeListItem());
				return;
			}
		}
	}

	/**
	 * The view must be set before refreshItems, which uses it. Registering on the bus last means
	 * no handler runs before the view exists.
	 */
	public void attach(ItemListView view) {
		this.view = view;
		refreshItems();
		super.registerEventBus();
	}

	/**
	 * Rebuilds the compact list and may post a FilterListEvent if the query has changed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(PlayerSelectedEvent event) {
		refreshItems();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowMainFiltersEvent event) {
		// Handlers run on the main thread. Showing and refreshing the main filters both rebuild
		// the same main list from the current query.
		view.setItems(createMainItems());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshEvent event) {
		// Empties the list without rebuilding it. A later show or refresh event fills it again.
		view.clearItems();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ShowCompactFiltersEvent event) {
		view.setItems(createCompactItems());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RefreshMainFiltersEvent event) {
		view.setItems(createMainItems());
	}
}
