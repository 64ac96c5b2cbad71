/*
 * Shows a paged, sortable list of import trading players with a search box and removable filter
 * chips, acting as the view for TradingFiltersPresenter. The presenter is attached in
 * onCreateView, reads the sort field, order and search text back through the getters, and pushes
 * results into showFilters and showPlayers. Paging state (page, loading, endReached) is shared by
 * the scroll listener, showPlayers and resetPaging. Each sort, order, apply or clear action resets
 * it and asks for page 1, while scrolling to the end asks for the next page.
 */
package com.renvevan.mvp.import_home.trading;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.AddedFilterView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.ApplyFiltersListener;
import app.core.BaseFragment;
import app.core.FilterParam;
import app.core.ImportTradingPlayerListItem;
import app.core.ItemListAdapter;
import app.core.OpenPlayerClickHandler;
import app.core.TradingFiltersPresenter;
import app.core.TradingFiltersView;

public class ImportTradingFragment extends BaseFragment implements TradingFiltersView {


	@Bind(R.id.layout_sort_list)
	ViewGroup layoutSortList;
	@Bind(R.id.layout_sort)
	ViewGroup layoutSort;
	@Bind(R.id.edit_search)
	EditText editSearch;
	@Bind(R.id.image_clear)
	ImageView imageClear;
	@Bind(R.id.layout_search)
	ViewGroup layoutSearch;
	@Bind(R.id.recycler)
	RecyclerView recycler;
	@Bind(R.id.layout_filter_buttons)
	ViewGroup layoutFilterButtons;
	@Bind(R.id.text_no_players)
	TextView textNoPlayers;
	@Bind(R.id.scroll_filters)
	ScrollView scrollFilters;
	@Bind(R.id.filters_container)
	FlowLayout layoutFilters;
	@Bind(R.id.text_sort)
	TextView textSort;
	@Bind(R.id.text_order)
	TextView textOrder;
	@Bind(R.id.image_top_bg)
	ImageView imageTopBg;
	/**
	 * True from the moment a next page is requested until showPlayers delivers it, which blocks
	 * duplicate requests from repeated scroll events.
	 */
	private boolean loading = false;
	private int page = 1;
	/**
	 * Set once a page arrives with fewer than 20 players, and only resetPaging clears it.
	 */
	private boolean endReached = false;
	/**
	 * Kept as the exact strings the presenter reads through the getters. updateSortLabels has
	 * labels only for profit/price and asc/desc.
	 */
	private String sortField = "profit";
	private String sortOrder = "desc";
	private LinearLayoutManager layoutManager;
	private ItemListAdapter adapter;
	private TradingFiltersPresenter presenter = new TradingFiltersPresenter();

	@Override
	public boolean isTrackingEnabled() {
		return false;
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_import_trading, container, false);
		// Binding comes first because every later line here uses a bound field.
		ButterKnife.bind(this, view);
		presenter.attachView(this);

		layoutManager = new LinearLayoutManager(FbApplication.getAppContext());
		recycler.setLayoutManager(layoutManager);
		recycler.setAdapter(adapter);
		recycler.addOnScrollListener(scrollListener19);
		editSearch.addTextChangedListener(searchWatcher);
		editSearch.setFocusableInTouchMode(true);
		updateSortLabels();
		// resetPaging clears the adapter, which outlives the view, so a recreated view starts from
		// page 1 instead of showing rows kept from before.
		resetPaging();
		presenter.searchPlayers(1);

		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is created here rather than in onCreateView, so it exists before
		// onCreateView binds it and survives view recreation. resetPaging and showPlayers rely on
		// it being non-null.
		adapter = new ItemListAdapter(new OpenPlayerClickHandler());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenter is detached first and the adapter is then released from the recycler. Only
		// after that does unbind null the view fields.
		presenter.detachView();
		recycler.setAdapter(null);
		ButterKnife.unbind(this);
	}

	@Override
	public String getSortField() {
		return sortField;
	}

	@Override
	public String getOrder() {
		return sortOrder;
	}

	@Override
	public String getSearchText() {
		// Read by the presenter, and only valid while the views are bound.
		return editSearch.getText().toString();
	}

	@Override
	public TradingFiltersPresenter getTracker() {
		return presenter;
	}

	@Override
	public void showFilters(List<FilterParam> filters) {
		// Old chips are removed before the visibility check, so an empty result also leaves the
		// flow layout empty.
		layoutFilters.removeAllViews();
		// With zero filters but some search text, for example "abc", the panel still shows, just
		// with no chips.
		if (filters.size() == 0 && editSearch.getText().toString().length() == 0) {
			// hide filters
			scrollFilters.setVisibility(View.GONE);
			layoutFilterButtons.setVisibility(View.GONE);
			return;
		} else {
			// show filter
			scrollFilters.setVisibility(View.VISIBLE);
			layoutFilterButtons.setVisibility(View.VISIBLE);
		}

		for (FilterParam filterParam : filters) {
			AddedFilterView filterView = new AddedFilterView(getContext());
			// Each chip carries its FilterParam as its tag and shares filterCallback, which
			// handles removal.
			filterView.setTag(filterParam);
			filterView.setFilter(filterParam.getLeagueName(), filterCallback);
			layoutFilters.addView(filterView);
		}
		// Posting defers the scroll until the new chips are laid out, so the panel ends on the
		// last chip.
		scrollFilters.post(() -> scrollFilters.fullScroll(View.FOCUS_DOWN));
	}

	@Override
	public void showPlayers(List<ImportTradingPlayerListItem> players) {
		// Clearing loading here lets the scroll listener request the next page.
		loading = false;
		adapter.appendEntries(players);
		// The empty message shows only when this page is empty and the adapter still has no rows
		// after appending, which means the first page came back empty. An empty later page keeps
		// the list visible.
		textNoPlayers.setVisibility(players.size() == 0 && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		// a short page means there is nothing more to load
		if (players.size() < 20) {
			// A page size of 20 is assumed. A page of 7 marks the end, while a full page of 20
			// leaves paging open even if it was the last one, which costs one more request that
			// returns an empty page.
			endReached = true;
		}
	}

	@Override
	public boolean isVisibleToUser() {
		return getUserVisibleHint();
	}

	@Override
	public void resetPaging() {
		page = 1;
		loading = false;
		endReached = false;
		// All rows are dropped here, so callers only need to request page 1 afterwards.
		adapter.clearItems();
	}


	@OnClick(R.id.layout_rating)
	public void onRating() {
		presenter.openRatingSelect();
	}


	@OnClick(R.id.text_order)
	public void onOrder() {
		// Any value other than asc or desc is left unchanged.
		if (sortOrder.equals("asc")) {
			sortOrder = "desc";
		} else if (sortOrder.equals("desc")) {
			sortOrder = "asc";
		}
		updateSortLabels();
		resetPaging();
		// Sort and order changes call onPageChanged(1), while apply and clear call
		// searchPlayers(1). Both paths run resetPaging first.
		presenter.onPageChanged(1);
	}

	@OnClick(R.id.text_sort)
	public void onSort() {
		// Toggles the sort list, and onProfit and onPrice close it after a choice is made.
		if (layoutSortList.getVisibility() == View.GONE) {
			layoutSortList.setVisibility(View.VISIBLE);
		} else {
			layoutSortList.setVisibility(View.GONE);
		}
	}


	@OnClick(R.id.text_profit)
	public void onProfit() {
		sortField = "profit";
		updateSortLabels();
		resetPaging();
		presenter.onPageChanged(1);
		layoutSortList.setVisibility(View.GONE);
	}

	@OnClick(R.id.text_price)
	public void onPrice() {
		sortField = "price";
		updateSortLabels();
		resetPaging();
		presenter.onPageChanged(1);
		layoutSortList.setVisibility(View.GONE);
	}

	@OnClick(R.id.button_apply)
	public void onApplyFilters() {
		resetPaging();
		presenter.searchPlayers(1);
	}

	@OnClick(R.id.button_clear)
	public void onClearFilters() {
		// setText(null) also fires searchWatcher, which hides the clear icon and calls
		// presenter.refreshView before the filters are cleared.
		editSearch.setText(null);
		presenter.clearFilters();
		resetPaging();
		presenter.searchPlayers(1);
	}

	@OnClick(R.id.image_clear)
	public void onClearSearch() {
		// setText(null) triggers searchWatcher, which already calls refreshView. Paging is not
		// reset here, so the rows stay until a search is applied.
		editSearch.setText(null);
		presenter.refreshView();
	}

	@OnClick(R.id.layout_position)
	public void onPosition() {
		presenter.openPositionSelect();
	}

	@OnClick(R.id.layout_nation)
	public void onNation() {
		presenter.openNationSelect();
	}

	@OnClick(R.id.layout_club)
	public void onClub() {
		presenter.openClubSelect();
	}

	@OnClick(R.id.layout_league)
	public void onLeague() {
		presenter.openLeagueSelect();
	}

	@OnClick(R.id.layout_level)
	public void onVersions() {
		presenter.openVersionSelect();
	}

	@OnClick(R.id.layout_presets)
	public void onPresets() {
		presenter.openPresets();
	}

	private void updateSortLabels() {
		if (sortField.equals("profit")) {
			// import_sort_by is used as a format string that takes the localized field name as its
			// argument.
			textSort.setText(String.format(FbApplication.getInstance().getStringResource(R.string.import_sort_by), FbApplication.getInstance().getStringResource(R.string.import_profit)));
		} else if (sortField.equals("price")) {
			textSort.setText(String.format(FbApplication.getInstance().getStringResource(R.string.import_sort_by), FbApplication.getInstance().getStringResource(R.string.import_price)));
		} else {
			// An unknown field leaves the label blank rather than failing.
			textSort.setText("");
		}

		if (sortOrder.equals("asc")) {
			textOrder.setText(String.format(FbApplication.getInstance().getStringResource(R.string.import_order), FbApplication.getInstance().getStringResource(R.string.import_asc)));
		} else if (sortOrder.equals("desc")) {
			textOrder.setText(String.format(FbApplication.getInstance().getStringResource(R.string.import_order), FbApplication.getInstance().getStringResource(R.string.import_desc)));
		} else {
			textOrder.setText("");
		}

	}

	private RecyclerView.OnScrollListener scrollListener19 = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Scroll events arrive many times per gesture, so this guard stops a second request
			// while one is pending or after the last page.
			if (loading || endReached) {
				return;
			}
			// Example: 20 rows, 6 attached children and first visible position 14 give 6 + 14 = 20
			// >= 20, so page goes from 1 to 2 and one request is sent. The >= 20 check skips short
			// lists, and the firstVisibleItem check skips the -1 reported when nothing is shown.
			int visibleItemCount = layoutManager.getChildCount();
			int totalItemCount = layoutManager.getItemCount();
			int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

			// load the next page once the end of the list comes into view
			if ((visibleItemCount + firstVisibleItem) >= totalItemCount && firstVisibleItem >= 0 && totalItemCount >= 20) {
				page++;
				loading = true;
				presenter.searchPlayers(page);
			}
		}
	};

	ApplyFiltersListener filterCallback = new ApplyFiltersListener() {
		@Override
		public void onApply(Object params) {
			// The count is taken before removal. Paging is reset and page 1 requested only when
			// the presenter reported exactly one filter beforehand. Removing one of several
			// filters triggers no reload here.
			int sizeBefore = presenter.getFilterCount();
			presenter.removeFilter(params);
			if (sizeBefore == 1) {
				resetPaging();
				presenter.onPageChanged(1);
			}
		}
	};

	private TextWatcher searchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// s is guarded for null before use, and an empty string hides the clear icon.
			String text = s == null ? "" : s.toString();
			imageClear.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
			// Every keystroke calls refreshView. Paging is not reset here, because only apply or
			// clear reload the list.
			presenter.refreshView();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
}
