/*
 * Shows the squads of one community hub in a paged list. newInstance stores the hub id and title
 * in the arguments. onCreateView binds the views, wires up the adapter and scroll listener,
 * attaches the presenter and requests the current page. The scroll listener requests the next page
 * once the end of the list is visible, and onSquadsLoaded appends the reply, clears loading and
 * marks the end when a page comes back short. The adapter and paging state outlive the view, so a
 * recreated view reuses the items already loaded.
 */
package com.renvevan.mvp.community.details.tabs.squads;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.CommunitySquadsPresenter;
import app.core.Countable;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.SquadSelectedEvent2;
import app.core.CommunitySquadsView;

public class CommunityDetailsSquadsFragment extends BaseFragment implements CommunitySquadsView {
	/**
	 * Expected size of page 1, which the presenter may change through setPageSize; later pages
	 * always expect 5.
	 */
	int pageSize = 10;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler) RecyclerView recycler;
	private ItemListAdapter adapter;
	/**
	 * Set while a page request is outstanding, so scrolling cannot request a page twice before
	 * onSquadsLoaded answers.
	 */
	private boolean loading = false;
	private boolean endReached = false;
	private int page = 1;
	private LinearLayoutManager layoutManager;
	private RecyclerView.OnScrollListener scrollListener8 = new RecyclerView.OnScrollListener() {
		@Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			boolean loadMore = false;
			if (!loading && !endReached) {
				int currentPosition = layoutManager.getChildCount();
				int itemCount = layoutManager.getItemCount();
				int total = layoutManager.findFirstVisibleItemPosition();

				// currentPosition holds the visible child count and total holds the first visible
				// index, so their sum reaching itemCount means the last item is on screen. total
				// is -1 when nothing is laid out, which the second check rejects. For example,
				// with 10 items, first visible index 4 and 6 children, 10 >= 10 loads page 2.
				if (currentPosition + total >= itemCount && total >= 0) {
					// Skips loading while the list holds fewer items than the current page's
					// expected size.
					if (itemCount >= pageSizeFor(page)) {
						loadMore = true;
					}
				}
			}

			if (loadMore) {
				// request the next page once the end of the list is visible
				loading = true;
				page++;

				presenter.loadSquads(getHubId(), page);
			}
		}
	};

	private int pageSizeFor(int page) {
		return (page == 1) ? pageSize : 5;
	}

	private CommunitySquadsPresenter presenter = new CommunitySquadsPresenter();

	private void setupRecycler() {
		if (adapter == null) {
			// Only SquadSelectedEvent2 items reach the presenter, which receives their hub id and
			// squad id.
			adapter = new ItemListAdapter(new ItemClickListener() {
				@Override public void onItemClick(Object item) {
					if (item instanceof SquadSelectedEvent2 && presenter != null) {
						presenter.onSquadSelected(((SquadSelectedEvent2) item).getHubId(), ((SquadSelectedEvent2) item).getSquadId());
					}
				}
			});
		}
		recycler.setAdapter(adapter);
		// Each new view gets a fresh layout manager, and the scroll listener reads from it.
		layoutManager = new LinearLayoutManager(FbApplication.getInstance());
		recycler.setLayoutManager(layoutManager);
		recycler.addOnScrollListener(scrollListener8);
	}

	public static CommunityDetailsSquadsFragment newInstance(String hubId, String hubName) {
		Bundle args = new Bundle();
		args.putString("CommunityDetailsSquadsFragment.hub.id.key", hubId);
		args.putString("CommunityDetailsSquadsFragment.hub.title.key", hubName);
		CommunityDetailsSquadsFragment fragment = new CommunityDetailsSquadsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override public boolean isTrackingEnabled() {
		return true;
	}

	@Override public String getPageName() {
		return null;
	}

	@Override public void setPageSize(int size) {
		pageSize = size;
	}

	@Override public String getTitle2() {
		return null;
	}

	public String getHubId() {
		BaseBundle args = getArguments();
		if (args != null && args.containsKey("CommunityDetailsSquadsFragment.hub.id.key")) {
			return args.getString("CommunityDetailsSquadsFragment.hub.id.key");
		}
		return null;
	}

	@Override public String getTitle() {
		BaseBundle args = getArguments();
		if (args != null && args.containsKey("CommunityDetailsSquadsFragment.hub.title.key")) {
			return args.getString("CommunityDetailsSquadsFragment.hub.title.key");
		}
		return null;
	}

	@Override public CommunitySquadsPresenter getTracker() {
		return presenter;
	}

	public void refreshItems() {
		if (adapter != null) {
			// Enables every AdListItem in the adapter and redraws only that item's position.
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if (adapter.getItem(i) instanceof AdListItem) {
					((AdListItem) adapter.getItem(i)).setEnabled(true);
					adapter.notifyItemChanged(i);
				}
			}
		}
	}

	@Override public void onSquadsLoaded(List<Countable> items) {
		loading = false;
		// A short page ends paging. For example, page 2 returning 3 items, below its expected 5,
		// sets endReached, so no more requests follow.
		if (items.size() < pageSizeFor(page)) {
			endReached = true;
		}
		adapter.appendEntries(items);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppServices.register(new ScreenEvent(getTitle2()));
	}

	@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.screen_community_details_squads, container, false);
		ButterKnife.bind(this, view);
		setupRecycler();
		presenter.attachView(this);
		// A new view requests page 1 for the hub unless the retained adapter already holds items.
		// A page still loading when the old view went is asked again, since its reply was dropped.
		if (adapter.getItemCount() == 0 || loading) {
			presenter.loadSquads(getHubId(), page);
		}
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
		// Removing the adapter lets go of the old RecyclerView, while the adapter field is kept
		// for the next view.
		recycler.setAdapter(null);
	}
}
