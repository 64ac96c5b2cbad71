package com.renvevan.mvp.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.SortingTextView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import lombok.Generated;
import lombok.Getter;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.ItemListAdapter;
import app.core.ListItem;
import app.core.MarketPresenter;
import core.MarketView;
import core.PlayerListDataSource;
import app.core.SearchPlayersPresenter;

public class TopMoversFragment extends BaseFragment implements MarketView {

	public static String typeKey = "TopMoversFragment.type.key";

	public static TopMoversFragment newInstance(int type) {
		Bundle b = new Bundle();
		b.putInt(typeKey, type);
		TopMoversFragment f = new TopMoversFragment();
		f.setArguments(b);
		return f;
	}

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.text_comparison_24) TextView textComparison24;
	@Bind(R.id.text_comparison_4) TextView textComparison4;
	@Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
	@Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
	@Bind(R.id.sorting_trend) SortingTextView sortingTrend;
	@Bind(R.id.sorting_rating) SortingTextView sortingRating;

	@Bind(R.id.recycler_players) RecyclerView recyclerPlayers;

	protected ItemListAdapter adapter;
	private LinearLayoutManager layoutManager;

	private int[] sortingViewIds = new int[] { R.id.sorting_rating, R.id.sorting_trend };
	// sort order code reported to the presenter
	@Getter int sortOrder = 770;

	// comparison period code, toggles between 923 and 976
	private int comparisonCode = 923;

	private MarketPresenter presenter = new MarketPresenter();
	private SearchPlayersPresenter searchPlayersPresenter = new SearchPlayersPresenter();

	@Override
	public boolean isTrackingEnabled() {
		return false;
	}

	@Override
	@Generated
	public MarketPresenter getTracker() {
		return presenter;
	}

	public void refreshStaleItems() {
		if (adapter != null) {
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if (adapter.getItem(i) instanceof AdListItem) {
					((AdListItem) adapter.getItem(i)).setEnabled(true);
					adapter.notifyItemChanged(i);
				}
			}
		}
	}

	@Override
	public void setItems(List<Countable> items) {
		adapter.setItems(items);
	}

	@Override
	public int getType() {
		Bundle b = getArguments();
		if (b != null && b.containsKey(typeKey)) {
			return b.getInt(typeKey);
		}
		return 88;
	}

	@Override
	public String getPageName() {
		return null;
	}

	@OnClick(R.id.text_comparison_24) public void onComparison24() {
		toggleComparison();
	}

	@OnClick(R.id.text_comparison_4) public void onComparison4() {
		toggleComparison();
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ItemListAdapter(new PlayerListDataSource(searchPlayersPresenter));
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_top_movers, container, false);
		ButterKnife.bind(this, v);
		recyclerPlayers.setAdapter(adapter);
		layoutManager = new LinearLayoutManager(FbApplication.getInstance());
		recyclerPlayers.setLayoutManager(layoutManager);
		presenter.attach(this);
		presenter.loadPrices(comparisonCode);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override public void onRefresh() {
				presenter.loadPrices(comparisonCode);
				swipeRefreshLayout.setRefreshing(false);
			}
		});
		setupAppBar(appBarLayout, presenter);
		if (this.getType() == 88) {
			sortingTrend.sortDescending();
			sortOrder = 770;
		} else {
			sortingTrend.sortAscending();
			sortOrder = 206;
		}
		return v;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		presenter.unregisterScreen();
	}

	private void toggleComparison() {
		if (comparisonCode == 923) {
			comparisonCode = 976;
		} else {
			comparisonCode = 923;
		}
		if (comparisonCode == 923) {
			textComparison4.setBackground(null);
			textComparison24.setBackground(FbApplication.getDataController().loadDrawable(R.drawable.bg_market_comparison));
		} else {
			textComparison4.setBackground(FbApplication.getDataController().loadDrawable(R.drawable.bg_market_comparison));
			textComparison24.setBackground(null);
		}
		presenter.loadPrices(comparisonCode);
	}

	@OnClick(R.id.sorting_rating) void onSortingByRating() {
		updateSortingViews(R.id.sorting_rating);
		if (sortingRating.isAscendingOrder()) {
			sortOrder = 137;
		} else {
			sortOrder = 51;
		}
		presenter.refresh();
	}

	@OnClick(R.id.sorting_trend) void onSortingByTrend() {
		updateSortingViews(R.id.sorting_trend);
		if (sortingTrend.isAscendingOrder()) {
			sortOrder = 206;
		} else {
			sortOrder = 770;
		}
		presenter.refresh();
	}

	private void updateSortingViews(int activeViewId) {
		if (layoutMain == null) {
			return;
		}
		for (int id : sortingViewIds) {
			if (layoutMain.findViewById(id) != null && layoutMain.findViewById(id) instanceof SortingTextView) {
				if (id == activeViewId) {
					((SortingTextView) layoutMain.findViewById(id)).toggleSort();
				} else {
					((SortingTextView) layoutMain.findViewById(id)).resetSort();
				}
			}
		}
	}

	@Override
	public int getSortOrder() {
		return sortOrder;
	}

	static int getComparisonCodeOf(TopMoversFragment topMoversFragment) {
		return topMoversFragment.comparisonCode;
	}

	static MarketPresenter getPresenterOf(TopMoversFragment topMoversFragment) {
		return topMoversFragment.presenter;
	}
}
