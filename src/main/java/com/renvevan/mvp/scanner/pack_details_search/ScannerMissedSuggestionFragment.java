/*
 * Runs a screen for picking a player to add or change, with a suggestion list and a free-text
 * search list. The screen type from the arguments chooses the start: the add type loads
 * suggestions by name or by preset ids, and the other type loads other versions of one player. The
 * presenter calls back into the view methods here, with showPlayers handling search pages and
 * appendPlayers handling suggestion results, and these turn players into adapter items with an ad
 * block for non-premium users. Each list's paging state (page, loading and end flags) is shared
 * between those callbacks and the scroll listeners. searchResultsShown decides which list is
 * visible and what closing does.
 */
package com.renvevan.mvp.scanner.pack_details_search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.ads.ad_items.PlayerScreenAdsItemViewHolder;
import com.renvevan.common.ui.LockableLinearLayoutManager;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.AdListItem;
import app.core.HeaderItem;
import app.core.PlayerStatsUtil;
import app.core.ScannerResult3PlayersItem;
import app.core.PlayerInformationData;
import app.core.ScannerPackDetailsItem;
import app.core.AdapterConfig;
import app.core.SearchResultsView;
import app.core.SuggestionPresenter;
import app.core.ItemListAdapter;
import app.core.PremiumUtils;
import app.core.RecyclerTouchEvent;
import app.core.ViewUtils3;

public class ScannerMissedSuggestionFragment extends BaseFragment implements SearchResultsView {

	/**
	 * Argument keys read back by the getters below; each getter returns null or a default when its
	 * key is absent.
	 */
	private static final String KEY_SCREEN_TYPE = "ScannerMissedSuggestionFragment.key.screen.type";
	private static final String KEY_PLAYER_NAME = "ScannerMissedSuggestionFragment.key.player.name";
	private static final String KEY_PLAYER_RATING = "ScannerMissedSuggestionFragment.key.player.rating";
	private static final String KEY_LIST_POSITION = "ScannerMissedSuggestionFragment.key.list.position";
	private static final String KEY_SUGGESTED_IDS = "ScannerMissedSuggestionFragment.key.suggested.ids";
	private static final String KEY_CHANGE_PLAYER_ID = "ScannerMissedSuggestionFragment.key.change.player.id";
	/**
	 * Screen types compared against the screen-type argument. At start any value other than
	 * PAGE_ADD_TYPE runs the change flow, while appendPlayers and onClose test for
	 * PAGE_CHANGE_TYPE exactly.
	 */
	private static final int PAGE_ADD_TYPE = 720;
	private static final int PAGE_CHANGE_TYPE = 290;

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler_suggestion) RecyclerView recyclerSuggestions;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.layout_list_cards_switch) ViewGroup layoutListCardSwitch;
	@Bind(R.id.edit_search) EditText editSearch;
	@Bind(R.id.image_clear) ImageView imageClear;
	@Bind(R.id.layout_search) ViewGroup layoutSearch;
	@Bind(R.id.recycler_search) RecyclerView recyclerSearch;
	@Bind(R.id.text_list) TextView textList;
	@Bind(R.id.text_cards) TextView textCards;
	@Bind(R.id.layout_suggestion_description) ViewGroup layoutSuggestionDescription;
	@Bind(R.id.text_suggestion_title) TextView textSuggestionTitle;
	@Bind(R.id.progress_pagination) ProgressBar progressPagination;
	@Bind(R.id.text_suggestion_description) TextView textSuggestionDescription;
	@Bind(R.id.progress_suggestion) ProgressBar progressSuggestion;
	@Bind(R.id.text_search_hint) TextView textSearchHint;

	/**
	 * cardsMode shows search results three per row instead of one per row; searchResultsShown is
	 * true while the search list replaces the suggestions.
	 */
	private boolean cardsMode = false;
	private boolean searchResultsShown = false;
	private boolean hasChangeSuggestions = false;
	private boolean suggestionsLoading = false;
	private boolean suggestionsEnd = false;
	/**
	 * Pages start at 1. A page-1 response clears its adapter before appending, and a response with
	 * fewer than 32 players sets the matching end flag so scrolling stops requesting more.
	 */
	private int suggestionPage = 1;
	private boolean searchLoading = false;
	private boolean searchEnd = false;
	private int searchPage = 1;

	private ItemListAdapter suggestionAdapter;
	private ItemListAdapter searchAdapter;
	private LockableLinearLayoutManager suggestionLayoutManager;
	private LockableLinearLayoutManager searchLayoutManager;
	/**
	 * All search players received since the last page-1 response, kept so a list/cards switch can
	 * rebuild the adapter without reloading.
	 */
	private List<SearchPlayer> searchPlayers = new ArrayList<>();

	/**
	 * Attached in onCreateView and detached in onDestroyView, so callbacks only arrive while views
	 * are bound.
	 */
	private SuggestionPresenter presenter = new SuggestionPresenter();

	/**
	 * The suggested ids are flattened into one string by ViewUtils3.listToString, and
	 * getSuggestedIds turns that string back into a list.
	 */
	public static ScannerMissedSuggestionFragment newInstance(String playerName, String playerRating, int listPosition, List<String> suggestedIds, String changePlayerId, int screenType) {
		Bundle args = new Bundle();
		args.putString(KEY_PLAYER_NAME, playerName);
		args.putString(KEY_PLAYER_RATING, playerRating);
		args.putInt(KEY_LIST_POSITION, listPosition);
		args.putString(KEY_SUGGESTED_IDS, ViewUtils3.listToString(suggestedIds));
		args.putString(KEY_CHANGE_PLAYER_ID, changePlayerId);
		args.putInt(KEY_SCREEN_TYPE, screenType);
		ScannerMissedSuggestionFragment fragment = new ScannerMissedSuggestionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Adapters are built here rather than with the view; the first flag is true for the suggestion
	 * adapter and false for the search adapter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suggestionAdapter = new ItemListAdapter(new AdapterConfig(true, getPageCount(), presenter));
		searchAdapter = new ItemListAdapter(new AdapterConfig(false, getPageCount(), presenter));
	}

	/**
	 * Binding must come before the setup calls, which use the bound views. The presenter is
	 * attached before the first load so its callbacks reach this view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_scanner_results_search, container, false);
		ButterKnife.bind(this, view);
		setupSearchBar();
		setupRecyclerViews();

		textTitle.setText(getPageName());

		presenter.attachView(this);

		if (getPageCount() == PAGE_ADD_TYPE) {
			loadSuggestions();
		} else {
			loadChangeSuggestions();
		}

		presenter.trackScreen("Scanner_add_missing_player");
		return view;
	}

	@Override
	public SuggestionPresenter getPresenter() {
		return presenter;
	}

	/**
	 * Returns the screen-type argument, defaulting to PAGE_ADD_TYPE when arguments or the key are
	 * missing.
	 */
	@Override
	public int getPageCount() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_SCREEN_TYPE)) {
			return arguments.getInt(KEY_SCREEN_TYPE);
		}
		return PAGE_ADD_TYPE;
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	/**
	 * Returns the list-position argument, or -1 when it was not supplied.
	 */
	@Override
	public int getSelectedIndex() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_LIST_POSITION)) {
			return arguments.getInt(KEY_LIST_POSITION);
		}
		return -1;
	}

	/**
	 * On this screen the presenter's progress callback leaves the screen by navigating up.
	 */
	@Override
	public void showProgress() {
		GlobalActivity.getInstance().navigateUp();
	}

	@Override
	public void hideProgress() {
		editSearch.clearFocus();
	}

	/**
	 * The flag is not read; whichever list is on show is prepared again, with its ad items
	 * re-enabled or disabled by premium state.
	 */
	@Override
	public void setRefreshing(boolean refreshing) {
		if (searchResultsShown) {
			prepareSearchLayout();
		} else {
			prepareSuggestionLayout();
		}
	}

	@Override
	public void showError() {
		progressPagination.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the pagination bar 300 ms later through a post on the bar, so the hide runs on the UI
	 * thread.
	 */
	@Override
	public void hideLoading() {
		progressPagination.postDelayed(this::hidePagination, 300);
	}

	/**
	 * Receives one search page. Example: page 1 with 32 players clears the old results and leaves
	 * searchEnd false; page 2 with 10 players appends them and sets searchEnd, which stops further
	 * scroll requests.
	 */
	@Override
	public void showPlayers(List<SearchPlayer> players) {
		hideLoading();
		searchLoading = false;
		if (searchPage == 1) {
			searchAdapter.clearItems();
			searchPlayers.clear();
		}
		if (players.size() < 32) {
			searchEnd = true;
		} else {
			searchEnd = false;
		}
		searchPlayers.addAll(players);
		if (cardsMode) {
			// In cards mode the ad block goes after row 2, and only when this is the first page.
			searchAdapter.appendEntries(buildSuggestionItems(players, getPlayerRating(), 2, searchPage == 1));
		} else {
			searchAdapter.appendEntries(buildSearchItems(players));
		}
	}

	@Override
	public void showEmpty() {
		progressSuggestion.setVisibility(View.VISIBLE);
	}

	/**
	 * Sends suggestion results to the change or add handling according to the exact screen type.
	 */
	@Override
	public void appendPlayers(List<SearchPlayer> players) {
		if (getPageCount() == PAGE_CHANGE_TYPE) {
			showChangeSuggestionResults(players);
		} else {
			showSuggestionResults(players);
		}
	}

	private void loadChangeSuggestions() {
		presenter.loadOtherVersions(getChangePlayerId());
	}

	private void loadSuggestions() {
		// Without preset ids, searches by the player's name from page 1; with ids, asks the
		// presenter for those players, passing 0 and an empty list as the starting arguments.
		textSuggestionTitle.setText(String.format(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_suggestion_title), getPlayerName()));
		List<String> suggestedIds = getSuggestedIds();
		if (suggestedIds == null || suggestedIds.size() <= 0) {
			suggestionPage = 1;
			presenter.loadSuggestions(getPlayerName(), suggestionPage);
		} else {
			presenter.loadPlayersByIds(suggestedIds, 0, new ArrayList<>());
		}
	}

	/**
	 * Handles one page of add-type suggestions; only page 1 resets the list and sets the
	 * description text, colour and weight according to whether anything was found.
	 */
	private void showSuggestionResults(List<SearchPlayer> players) {
		hideLoading();
		textSearchHint.setVisibility(View.VISIBLE);
		textSuggestionDescription.setVisibility(View.VISIBLE);

		suggestionsLoading = false;

		if (suggestionPage == 1) {
			suggestionAdapter.clearItems();
			if (players.size() > 0) {
				textSuggestionDescription.setText(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_suggestion_suitable));
				textSuggestionDescription.setTextColor(FbApplication.getResourcesProvider().getColorRes(R.color.green_primary));
				ViewUtils3.setTextBold(textSuggestionDescription, true);
			} else {
				textSuggestionDescription.setText(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_no_suggestions));
				textSuggestionDescription.setTextColor(FbApplication.getResourcesProvider().getColorRes(R.color.text_primary_dark_new));
				ViewUtils3.setTextBold(textSuggestionDescription, false);
			}
		}

		if (players.size() < 32) {
			suggestionsEnd = true;
		} else {
			suggestionsEnd = false;
		}

		// Hides the suggestion spinner after the next layout pass, that is once the appended rows
		// are laid out; the listener removes itself so it fires once.
		recyclerSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				hideSuggestionProgress();
				recyclerSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		suggestionAdapter.appendEntries(buildSuggestionItems(players, getPlayerRating(), 1, suggestionPage == 1));
	}

	/**
	 * An empty or null result switches straight to the search list. Otherwise the other-versions
	 * title is set, and hasChangeSuggestions tells onClose that a suggestion list exists to return
	 * to.
	 */
	private void showChangeSuggestionResults(List<SearchPlayer> players) {
		hideLoading();
		if (players == null || players.isEmpty()) {
			showSearchResults();
		} else {
			textSuggestionTitle.setText(String.format(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_change_other_versions), getPlayerName()));
			hasChangeSuggestions = true;
			suggestionAdapter.appendEntries(buildSuggestionItems(players, getPlayerRating(), 1, true));
		}
	}

	private void showSearchResults() {
		this.searchResultsShown = true;
		layoutListCardSwitch.setVisibility(View.VISIBLE);
		layoutSuggestionDescription.setVisibility(View.GONE);
		recyclerSuggestions.setVisibility(View.GONE);
		recyclerSearch.setVisibility(View.VISIBLE);
	}

	/**
	 * onClear empties the search field and results first, so returning to suggestions leaves no
	 * old search behind.
	 */
	private void showSuggestionsView() {
		onClear();
		editSearch.clearFocus();
		this.searchResultsShown = false;
		layoutListCardSwitch.setVisibility(View.GONE);
		layoutSuggestionDescription.setVisibility(View.VISIBLE);
		recyclerSuggestions.setVisibility(View.VISIBLE);
		recyclerSearch.setVisibility(View.GONE);
	}

	private void setupSearchBar() {
		if (getPlayerName() != null) {
			editSearch.setHint(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_missed_search_hint));
		} else {
			editSearch.setHint(FbApplication.getResourcesProvider().getStringRes(R.string.scanner_search_for_player));
		}

		// Focusing the field switches to the search list; losing focus only changes the
		// background.
		editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					layoutSearch.setBackground(FbApplication.getResourcesProvider().getDrawableRes(R.drawable.bg_global_search_selected_dark));
					showSearchResults();
				} else {
					layoutSearch.setBackground(FbApplication.getResourcesProvider().getDrawableRes(R.drawable.bg_global_search_not_selected_dark));
				}
			}
		});
		editSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s == null ? "" : s.toString();
				imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
				// Searching starts at three characters, and every further edit restarts from page
				// 1. Example: typing "abc" sends a search, while "ab" only shows the clear icon.
				if (text.length() > 2) {
					searchPage = 1;
					presenter.searchPlayers(text, searchPage);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void setupRecyclerViews() {
		suggestionLayoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
		recyclerSuggestions.setAdapter(suggestionAdapter);
		recyclerSuggestions.setLayoutManager(suggestionLayoutManager);
		// Only the add type pages its suggestions on scroll; the change list is filled once.
		if (getPageCount() == PAGE_ADD_TYPE) {
			recyclerSuggestions.setOnScrollListener(suggestionScrollListener);
		}

		searchLayoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
		recyclerSearch.setAdapter(searchAdapter);
		recyclerSearch.setLayoutManager(searchLayoutManager);
		recyclerSearch.setOnScrollListener(searchScrollListener);

		// Each touch on the search list posts a RecyclerTouchEvent; returning false lets the list
		// still scroll.
		recyclerSearch.setOnTouchListener((view, motionEvent) -> {
			AppServices.register(new RecyclerTouchEvent());
			return false;
		});
	}

	@OnClick(R.id.image_clear)
	void onClear() {
		editSearch.setText(null);
		searchAdapter.clearItems();
		searchPlayers.clear();
		searchPage = 1;
		this.searchLoading = false;
		this.searchEnd = false;
	}

	@OnClick(R.id.text_list)
	public void onTextList() {
		if (!cardsMode) return;
		recyclerSearch.scrollToPosition(0);
		cardsMode = false;
		updateViewToggle(R.id.text_list);
		refreshSearchItems();
	}

	@OnClick(R.id.text_cards)
	public void onTextCards() {
		if (cardsMode) return;
		recyclerSearch.scrollToPosition(0);
		cardsMode = true;
		updateViewToggle(R.id.text_cards);
		refreshSearchItems();
	}

	private void updateViewToggle(int type) {
		if (type == R.id.text_list) {
			textList.setBackground(FbApplication.getResourcesProvider().getDrawableRes(R.drawable.bg_player_stats_rpp_selected));
			textCards.setBackground(null);
		} else if (type == R.id.text_cards) {
			textList.setBackground(null);
			textCards.setBackground(FbApplication.getResourcesProvider().getDrawableRes(R.drawable.bg_player_stats_rpp_selected));
		} else {
			textList.setBackground(FbApplication.getResourcesProvider().getDrawableRes(R.drawable.bg_player_stats_rpp_selected));
			textCards.setBackground(null);
		}
	}

	/**
	 * Rebuilds from every kept player. In cards mode the ad block is included only while
	 * searchPage is 1, so a switch after paging drops it.
	 */
	private void refreshSearchItems() {
		if (cardsMode) {
			searchAdapter.setItems(buildSuggestionItems(searchPlayers, getPlayerRating(), 2, searchPage == 1));
		} else {
			searchAdapter.setItems(buildSearchItems(searchPlayers));
		}
	}

	/**
	 * Deals players into three columns in turn, then joins column i of each into row i. Example
	 * with seven players: rows (p1,p2,p3), (p4,p5,p6), (p7,null,null). Null players and players
	 * without a record are skipped without using a slot.
	 */
	private List<Countable> buildSuggestionItems(List<SearchPlayer> players, String playerRating, int screenType, boolean showAds) {
		List<Countable> items = new ArrayList<>();
		if (players == null) return items;

		int pos = 1;
		List<PlayerInformationData> playerList1 = new ArrayList<>();
		List<PlayerInformationData> playerList2 = new ArrayList<>();
		List<PlayerInformationData> playerList3 = new ArrayList<>();

		// Spread the players over three columns in turn
		for (int i = 0; i < players.size(); i++) {
			if (players.get(i) != null) {
				PlayerInformationData playerRecord =
						PlayerStatsUtil.buildPlayerRecord(players.get(i));
				if (playerRecord != null) {
					if (pos == 1) {
						playerList1.add(playerRecord);
					} else if (pos == 2) {
						playerList2.add(playerRecord);
					} else if (pos == 3) {
						playerList3.add(playerRecord);
					}
					pos++;
					if (pos == 4) {
						pos = 1;
					}
				}
			}
		}

		for (int i = 0; i < playerList1.size(); i++) {
			PlayerInformationData player1 = playerList1.get(i);
			PlayerInformationData player2 = playerList2.size() > i ? playerList2.get(i) : null;
			PlayerInformationData player3 = playerList3.size() > i ? playerList3.get(i) : null;
			items.add(new ScannerResult3PlayersItem(player1, player2, player3, false));
		}

		// Insert an ad between two spacers for non-premium users
		if (!PremiumUtils.isPremium() && items.size() >= screenType && showAds) {
			items.add(screenType, new HeaderItem(8));
			items.add(screenType, new AdListItem(true, 0));
			items.add(screenType, new HeaderItem(8));
		}
		return items;
	}

	/**
	 * Builds one list item per non-null player, even when its record is null.
	 */
	private List<Countable> buildSearchItems(List<SearchPlayer> players) {
		List<Countable> items = new ArrayList<>();
		if (players == null) return items;

		for (int i = 0; i < players.size(); i++) {
			if (players.get(i) != null) {
				PlayerInformationData playerRecord =
						PlayerStatsUtil.buildPlayerRecord(players.get(i));
				ScannerPackDetailsItem playerListItem = new ScannerPackDetailsItem(playerRecord);
				// A row without a record or without card info hides its own divider and the
				// divider of the row above it.
				if (playerRecord == null || playerRecord.getCardInfo() == null) {
					playerListItem.setDividerVisible(false);
					if (!items.isEmpty() && (items.get(items.size() - 1) instanceof ScannerPackDetailsItem)) {
						((ScannerPackDetailsItem) items.get(items.size() - 1)).setDividerVisible(false);
					}
				}
				items.add(playerListItem);
			}
		}

		// Insert an ad between two spacers for non-premium users
		if (!PremiumUtils.isPremium() && items.size() > 6) {
			items.add(6, new HeaderItem(8));
			items.add(6, new AdListItem(true, 0));
			items.add(6, new HeaderItem(8));
		}
		return items;
	}

	public String getPlayerName() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_PLAYER_NAME)) {
			return arguments.getString(KEY_PLAYER_NAME);
		}
		return null;
	}

	public List<String> getSuggestedIds() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_SUGGESTED_IDS)) {
			return ViewUtils3.stringToList(arguments.getString(KEY_SUGGESTED_IDS));
		}
		return null;
	}

	public String getChangePlayerId() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_CHANGE_PLAYER_ID)) {
			return arguments.getString(KEY_CHANGE_PLAYER_ID);
		}
		return null;
	}

	public String getPlayerRating() {
		Bundle arguments = getArguments();
		if (arguments != null && arguments.containsKey(KEY_PLAYER_RATING)) {
			return arguments.getString(KEY_PLAYER_RATING);
		}
		return null;
	}

	@Override
	public String getPageName() {
		if (getPageCount() == PAGE_ADD_TYPE) {
			return FbApplication.getResourcesProvider().getStringRes(R.string.scanner_add_player);
		} else {
			return FbApplication.getResourcesProvider().getStringRes(R.string.scanner_change_player);
		}
	}

	/**
	 * Only holders currently laid out are found, so ads in rows scrolled off screen are not
	 * reached here.
	 */
	private void releaseAds() {
		if (suggestionAdapter != null) {
			for (int i = 0; i < suggestionAdapter.getItemCount(); i++) {
				if (suggestionAdapter.getItem(i) instanceof AdListItem) {
					RecyclerView.ViewHolder holder = recyclerSuggestions.findViewHolderForAdapterPosition(i);
					if (holder instanceof PlayerScreenAdsItemViewHolder) {
						((PlayerScreenAdsItemViewHolder) holder).hideAds();
					}
				}
			}
		}
		if (searchAdapter != null) {
			for (int i = 0; i < searchAdapter.getItemCount(); i++) {
				if (searchAdapter.getItem(i) instanceof AdListItem) {
					RecyclerView.ViewHolder holder = recyclerSearch.findViewHolderForAdapterPosition(i);
					if (holder instanceof PlayerScreenAdsItemViewHolder) {
						((PlayerScreenAdsItemViewHolder) holder).hideAds();
					}
				}
			}
		}
	}

	private void hidePagination() {
		progressPagination.setVisibility(View.GONE);
	}

	public void hideSuggestionProgress() {
		progressSuggestion.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		releaseAds();
		super.onDestroy();
	}

	@OnClick(R.id.layout_toolbar)
	void onClose() {

		if (getPageCount() == PAGE_CHANGE_TYPE && !hasChangeSuggestions) {
			if (GlobalActivity.getInstance() != null) {
				GlobalActivity.getInstance().navigateUp();
			}
			return;
		}

		if (searchResultsShown) {
			showSuggestionsView();
		} else {
			if (GlobalActivity.getInstance() != null) {
				GlobalActivity.getInstance().navigateUp();
			}
		}
	}

	/**
	 * The presenter is detached and the scroll listeners removed so that late callbacks and
	 * scrolls do not reach views that are gone.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
		recyclerSuggestions.setOnScrollListener(null);
		recyclerSearch.setOnScrollListener(null);
	}

	/**
	 * Here firstVisibleItem holds the child count and lastVisiblePosition the first visible
	 * position. Example: 32 items, 8 children and first visible 24 give 8+24 >= 32, so page 2 is
	 * requested and further requests wait until the response.
	 */
	private RecyclerView.OnScrollListener suggestionScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (suggestionsLoading) {
				return;
			}
			if (suggestionsEnd) {
				return;
			}

			int firstVisibleItem = suggestionLayoutManager.getChildCount();
			int visibleItemCount = suggestionLayoutManager.getItemCount();
			int lastVisiblePosition = suggestionLayoutManager.findFirstVisibleItemPosition();

			if (firstVisibleItem + lastVisiblePosition >= visibleItemCount && lastVisiblePosition >= 0) {
				suggestionPage++;
				suggestionsLoading = true;
				presenter.loadSuggestions(getPlayerName(), suggestionPage);
			}
		}
	};

	private RecyclerView.OnScrollListener searchScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (searchLoading) {
				return;
			}
			if (searchEnd) {
				return;
			}


			int firstVisibleItem = searchLayoutManager.getChildCount();
			int visibleItemCount = searchLayoutManager.getItemCount();
			int lastVisiblePosition = searchLayoutManager.findFirstVisibleItemPosition();

			// Search also needs enough items loaded, so a short first page never triggers paging.
			if (firstVisibleItem + lastVisiblePosition >= visibleItemCount && lastVisiblePosition >= 0 &&
					isLoadThresholdReached(visibleItemCount, cardsMode)) {
				searchPage++;
				searchLoading = true;
				presenter.searchPlayers(editSearch.getText().toString(), searchPage);
			}
		}
	};

	/**
	 * Needs at least 11 items in cards mode and 32 in list mode before the next search page may
	 * load.
	 */
	private boolean isLoadThresholdReached(int totalItemCount, boolean cardsMode) {
		if (cardsMode) {
			return totalItemCount >= 11;
		} else {
			return totalItemCount >= 32;
		}
	}

	/**
	 * For non-premium users, scrolling is locked until the next layout pass while ad items are
	 * toggled to match premium state. The delayed unlock also covers the case where no layout pass
	 * happens.
	 */
	private void prepareSuggestionLayout() {
		if (!PremiumUtils.isPremium()) {
			suggestionLayoutManager.lockScrolling();
			recyclerSuggestions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (suggestionLayoutManager != null) {
						suggestionLayoutManager.unlockScrolling();
					}
					recyclerSuggestions.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
		}
		for (int i = 0; i < suggestionAdapter.getItemCount(); i++) {
			if (suggestionAdapter.getItem(i) instanceof AdListItem) {
				((AdListItem) suggestionAdapter.getItem(i)).setEnabled(!PremiumUtils.isPremium());
				suggestionAdapter.notifyItemChanged(i);
			}
		}
		recyclerSuggestions.postDelayed(this::unlockSuggestionLayout, 300);
	}

	private void prepareSearchLayout() {
		if (!PremiumUtils.isPremium()) {
			searchLayoutManager.lockScrolling();
			recyclerSearch.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (searchLayoutManager != null) {
						searchLayoutManager.unlockScrolling();
					}
					recyclerSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
		}
		for (int i = 0; i < searchAdapter.getItemCount(); i++) {
			if (searchAdapter.getItem(i) instanceof AdListItem) {
				((AdListItem) searchAdapter.getItem(i)).setEnabled(!PremiumUtils.isPremium());
				searchAdapter.notifyItemChanged(i);
			}
		}
		recyclerSearch.postDelayed(this::unlockSearchLayout, 300);
	}

	/**
	 * Null checks guard the delayed posts, which may run after the layout managers were last set.
	 */
	private void unlockSuggestionLayout() {
		if (suggestionLayoutManager != null) {
			suggestionLayoutManager.unlockScrolling();
		}
	}

	private void unlockSearchLayout() {
		if (searchLayoutManager != null) {
			searchLayoutManager.unlockScrolling();
		}
	}
}
