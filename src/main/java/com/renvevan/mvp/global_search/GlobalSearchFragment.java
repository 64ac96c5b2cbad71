/*
 * Shows a player search screen built from a pager of player pages, a left list that receives the
 * same players, and a second list shown outside search. A GlobalSearchPresenter does the loading.
 * The PlayerSearchView methods such as setLoading, appendPlayers, showPlayers and showItems are
 * the entry points for its results, once onCreateView has bound the views, set up both lists and
 * attached the fragment. setLoading sets the searchMode flag, which decides which panel is visible
 * and which empty-state checks run. The pager adapter is built on the first player list and
 * dropped in onDestroyView, so a recreated view gets a new one.
 */
package com.renvevan.mvp.global_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PagerDotsView;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.players_list.tabs.PlayerListFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.RecyclerTouchEvent;
import app.core.HeaderItem;
import app.core.SearchPlayerItem;
import app.core.TrackCommonEvent;
import app.core.SearchPlayerActions;
import shared.GlobalSearchPresenter;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.PlayerSearchView;
import app.core.Countable;
import shared.SearchPlayersPagerAdapter;
import app.core.ViewUtils3;
import app.core.PremiumUtils;
import app.core.SortFilterItem;
import app.core.ItemListAdapter;

public class GlobalSearchFragment extends BaseFragment implements PlayerSearchView, PlayerListFragment.PlayerListCallback {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.pager) ViewPager pager;
	@Bind(R.id.recycler_left) RecyclerView recyclerLeft;
	@Bind(R.id.view_left_recycler_cover) View viewLeftRecyclerCover;
	@Bind(R.id.text_no_data) TextView textNoData;
	@Bind(R.id.layout_ads) ViewGroup layoutAds;
	@Bind(R.id.layout_no_data) ViewGroup layoutNoData;
	@Bind(R.id.progress_pagination) ProgressBar progressPagination;
	@Bind(R.id.layout_recent_header) ViewGroup layoutRecentHeader;
	@Bind(R.id.view_titles) View viewTitles;
	@Bind(R.id.pager_dots) PagerDotsView pagerDotsView;
	@Bind(R.id.layout_search) ViewGroup layoutSearch;
	@Bind(R.id.recycler_recent) RecyclerView recyclerRecent;
	@Bind(R.id.image_list_grid) ImageView imageListGrid;

	/**
	 * leftAdapter and recentAdapter are recreated in each onCreateView, while pagerAdapter stays
	 * null until appendPlayers first receives a list.
	 */
	protected ItemListAdapter leftAdapter;
	protected ItemListAdapter recentAdapter;
	protected SearchPlayersPagerAdapter pagerAdapter;

	/**
	 * searchQuery is copied into the pager adapter only when players are set, so a name set
	 * afterwards reaches the pager on the next appendPlayers or setupPager.
	 */
	private String searchQuery = null;
	/**
	 * searchMode mirrors the last setLoading argument; gridMode is flipped by onListGrid and
	 * reported by isEmpty.
	 */
	private boolean searchMode = false;
	private boolean gridMode = false;

	private GlobalSearchPresenter presenter = new GlobalSearchPresenter();

	/**
	 * Appends, rather than replaces, one SearchPlayerItem per player, with no header or ad slots,
	 * so paged results land after whatever is already in the list. It does nothing before
	 * setupLeftRecycler has created the adapter.
	 */
	private void setLeftItems(List<SearchPlayer> players) {
		if (leftAdapter == null) {
			return;
		}
		List<Countable> items = new ArrayList<>();
		for (SearchPlayer player : players) {
			items.add(new SearchPlayerItem(player));
		}
		leftAdapter.appendEntries(items);
	}

	private void setupPager(List<SearchPlayer> players) {
		pagerAdapter = new SearchPlayersPagerAdapter(getChildFragmentManager(), players, 313, 262, this);
		pagerAdapter.bindLeftRecycler(recyclerLeft, viewLeftRecyclerCover);
		pager.setAdapter(pagerAdapter);
		// Keeps up to four pages on each side of the current one alive, so nearby pages are not
		// rebuilt while swiping.
		pager.setOffscreenPageLimit(4);
		pagerAdapter.setSearchQuery(searchQuery);
		pagerAdapter.setPlayers(players, this);
		pagerAdapter.refresh();
		// The left list is filled through buildItems, so it gets the header and ad slots that
		// later paged additions through setLeftItems do not.
		refreshLeftItems(players);
	}

	private void setupRecentRecycler() {
		recentAdapter = new ItemListAdapter(new SearchPlayerActions());
		recyclerRecent.setAdapter(recentAdapter);
		recyclerRecent.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		// Returning false leaves the touch to the RecyclerView so scrolling still works; the
		// listener only hands a RecyclerTouchEvent to AppServices.register.
		recyclerRecent.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				AppServices.register(new RecyclerTouchEvent());
				return false;
			}
		});
	}

	private void setupLeftRecycler() {
		leftAdapter = new ItemListAdapter(new SearchPlayerActions());
		recyclerLeft.setAdapter(leftAdapter);
		recyclerLeft.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		// With no item animator, replaced items appear at once instead of animating in.
		recyclerLeft.setItemAnimator(null);
		recyclerLeft.setOverScrollMode(View.OVER_SCROLL_NEVER);
		recyclerLeft.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// The pager adapter may not exist yet, since it is built only when the first
				// players arrive.
				if (pagerAdapter != null) {
					pagerAdapter.setLeftRecyclerTouched(true);
				}
				AppServices.register(new RecyclerTouchEvent());
				return false;
			}
		});
	}

	private void setupPageListener() {
		pager.addOnPageChangeListener(pageChangeListener);
		// Page 0 is marked active up front because onPageSelected fires only on later page
		// changes.
		pagerDotsView.setActive(0);
	}

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			pagerDotsView.setActive(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	private void hideProgress() {
		progressPagination.setVisibility(View.GONE);
	}

	private void showTitles() {
		viewTitles.setVisibility(View.VISIBLE);
	}

	private void refreshLeftItems(List<SearchPlayer> players) {
		if (leftAdapter == null) {
			return;
		}
		leftAdapter.setItems(buildItems(players));
	}

	/**
	 * Outside search mode this also shows or hides the recent list; in search mode it leaves that
	 * list alone, since setLoading(true) already hid it. With items in search mode the titles
	 * appear 500 ms later rather than at once. The ads layout is shown only in the empty case.
	 */
	private void updateEmptyState(boolean itemsExist) {
		if (itemsExist) {
			if (searchMode) {
				viewTitles.postDelayed(() -> showTitles(), 500);
			}
			pagerDotsView.setVisibility(View.VISIBLE);
			layoutNoData.setVisibility(View.GONE);
			textNoData.setVisibility(View.GONE);
			layoutAds.setVisibility(View.GONE);
			ViewUtils3.setAdsShown(layoutAds, false);
			if (!searchMode) {
				recyclerRecent.setVisibility(View.VISIBLE);
			}
		} else {
			viewTitles.setVisibility(View.GONE);
			pagerDotsView.setVisibility(View.GONE);
			layoutNoData.setVisibility(View.VISIBLE);
			textNoData.setVisibility(View.VISIBLE);
			layoutAds.setVisibility(View.VISIBLE);
			ViewUtils3.setAdsShown(layoutAds, true);
			if (!searchMode) {
				recyclerRecent.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Null or empty input gives an empty list with no header or ad slots. In list mode 1 a header
	 * sized from players_list_titles_height takes index 0, and then ad slots are added. For
	 * example, 10 players give 11 items; unless the user is ad-free, insertAds puts three slots at
	 * index 7, giving 14.
	 */
	private List<Countable> buildItems(List<SearchPlayer> players) {
		List<Countable> items =new ArrayList<>();

		if (players == null || players.size() == 0) {
			return items;
		}
		for (SearchPlayer player : players) {
			items.add(new SearchPlayerItem(player));
		}
		if (presenter.getListMode() == 1) {
			items.add(0, new HeaderItem(FbApplication.getDataController().getDimension(R.dimen.players_list_titles_height)));
		}
		if (presenter.getListMode() == 1) {
			return insertAds(items);
		}
		return items;
	}

	@Override
	public void setSearchName(String name) {
		this.searchQuery = name;
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	// Reserves banner slots, each wrapped in spacers, after the 7th and 20th items
	protected List<Countable> insertAds(List<Countable> items) {
		// Ad-free users get the list back untouched.
		if (PremiumUtils.isAdFree()) {
			return items;
		}
		// Inserting three times at the same index yields spacer, banner, spacer at indexes 7, 8
		// and 9. The list is changed in place and also returned.
		if (items.size() > 7) {
			items.add(7, new HeaderItem(8));
			items.add(7, new HeaderItem(FbApplication.getDataController().getDimension(R.dimen.ad_banner_item_height)));
			items.add(7, new HeaderItem(8));
		}
		// This check runs on the grown list. For example, 25 items become 28 after the first
		// block, so the second block goes in at index 20, behind 17 of the original items.
		if (items.size() > 20) {
			items.add(20, new HeaderItem(8));
			items.add(20, new HeaderItem(FbApplication.getDataController().getDimension(R.dimen.ad_banner_item_height)));
			items.add(20, new HeaderItem(8));
		}
		return items;
	}

	@Override
	public GlobalSearchPresenter getTracker() {
		return presenter;
	}

	@Override
	public void onLoadMore() {
		presenter.loadMore();
	}

	@Override
	public void setLoading(boolean loading) {
		// searchMode then steers the empty-state handling in appendPlayers, showItems and
		// setResultCount.
		searchMode = loading;
		if (loading) {
			layoutRecentHeader.setVisibility(View.GONE);
			layoutSearch.setVisibility(View.VISIBLE);
			pagerDotsView.setVisibility(View.VISIBLE);
			recyclerRecent.setVisibility(View.GONE);
		} else {
			layoutRecentHeader.setVisibility(View.VISIBLE);
			layoutSearch.setVisibility(View.GONE);
			pagerDotsView.setVisibility(View.GONE);
			recyclerRecent.setVisibility(View.VISIBLE);
			// searchMode is already false when this empty list is passed on, so it does not show
			// the empty state. It hands the empty list to the pager and left list, or builds an
			// empty pager if none exists yet.
			appendPlayers(new ArrayList<>());
		}
	}

	@Override
	public boolean isEmpty() {
		// Returns gridMode, the list/grid toggle state, through this interface method.
		return gridMode;
	}

	@Override
	public void onSortChanged(SortFilterItem sortFilterItem, String s) {

	}

	@Override
	public void clearResults() {
		// The progress bar is hidden after a 300 ms delay, not at once.
		progressPagination.postDelayed(() -> hideProgress(), 300);
	}

	@Override
	public String getTitle2() {
		return null;
	}

	@Override
	public void setResultCount(int pos) {
		// Removes the row at pos from the recent list and notifies the adapter of just that
		// removal; a pos at or past the item count is ignored. Outside search mode the empty state
		// is then rechecked, so removing the last row shows the no-data layout.
		if (recentAdapter != null && recentAdapter.getItemCount() > pos) {
			recentAdapter.getItems().remove(pos);
			recentAdapter.notifyItemRemoved(pos);
			if (!searchMode) {
				updateEmptyState(recentAdapter.getItemCount() > 0);
			}
		}
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tracking event is sent once per fragment creation, not on each view recreation.
		AppServices.register(new TrackCommonEvent("screen_open_Global_Search"));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final View view = inflater.inflate(R.layout.screen_global_search, container, false);
		// Views must be bound before the setup calls below, which all use bound fields. The
		// presenter is attached before loadData, so the view is in place when loading starts.
		ButterKnife.bind(this, view);
		setupPageListener();
		setupRecentRecycler();
		setupLeftRecycler();
		presenter.attachView(this);
		presenter.loadData();
		return view;
	}

	@Override
	public void showItems(List<Countable> items) {
		// recentAdapter always gets the items, but the empty state changes only outside search
		// mode.
		if (!searchMode) {
			updateEmptyState(items != null && items.size() > 0);
		}
		recentAdapter.setItems(items);
	}

	@OnClick(R.id.text_all)
	void onDeleteAllText() {
		presenter.clearRecentPlayers();
	}

	@OnClick(R.id.image_clear)
	void onDeleteAllImage() {
		presenter.clearRecentPlayers();
	}

	@OnClick(R.id.image_list_grid)
	void onListGrid() {
		// While gridMode is on, the icon shows the list-view drawable, and the other way round;
		// the data is then reloaded.
		gridMode = !gridMode;
		if (gridMode) {
			imageListGrid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_list_view));
		} else {
			imageListGrid.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_grid_view));
		}
		presenter.loadData();
	}

	@Override
	public void onLoadComplete() {
		// Shows the pagination progress bar; clearResults hides it again after a delay.
		progressPagination.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling pagerAdapter makes the first appendPlayers after a recreated view build a fresh
		// adapter on the new pager and left list.
		presenter.detachView();
		pager.removeOnPageChangeListener(pageChangeListener);
		pagerAdapter = null;
	}

	@Override
	public void showPlayers(List<SearchPlayer> players) {
		// Pages added here extend the existing pager; players that arrive before the pager exists
		// are dropped, not kept for later.
		if (players == null) {
			return;
		}
		if (pagerAdapter == null) {
			return;
		}
		pagerAdapter.addPlayers(players, this);
		setLeftItems(players);
	}

	@Override
	public void appendPlayers(List<SearchPlayer> players) {
		// In search mode even a null list counts as no results and shows the empty state before
		// the null check returns.
		if (searchMode) {
			updateEmptyState(players != null && players.size() > 0);
		}
		if (players == null) {
			return;
		}
		// The first list builds the pager; later lists replace the pager's players and rebuild the
		// left list through buildItems.
		if (pagerAdapter == null) {
			setupPager(players);
			return;
		}
		pagerAdapter.setSearchQuery(searchQuery);
		pagerAdapter.setPlayers(players, this);
		refreshLeftItems(players);
	}
}
