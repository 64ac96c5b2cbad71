/*
 * Fragment that lists the user's player price notifications and filters them with All, Active and
 * Completed radio buttons. The presenter pushes lists through showPlayers and
 * onNotificationChanged. The fragment keeps the full list in players and the chosen code in
 * filter, and applyFilter copies the matching subset into the adapter. onCreate must run before
 * onCreateView, because setupRecycler attaches an adapter made in onCreate. An empty or null list
 * shows the empty layout and hides the app bar.
 */
package com.renvevan.mvp.notifications.players;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.AdListItem;
import common.AppUtils;
import app.core.BaseFragment;
import app.core.BaseScreen;
import app.core.EventHandlingPresenter;
import app.core.ItemListAdapter;
import app.core.NotificationItem;
import app.core.NotificationListener;
import core.PlayerNotification;
import app.core.PlayersView;

public class NotificationPlayersFragment extends BaseFragment implements PlayersView {
	/**
	 * Коды фильтров списка уведомлений
	 */
	private static final int FILTER_ACTIVE = 235;
	/**
	 * The three filter codes are only compared with each other in applyFilter, so they must stay
	 * distinct.
	 */
	private static final int FILTER_ALL = 574;
	private static final int FILTER_COMPLETED = 729;

	private EventHandlingPresenter presenter = new EventHandlingPresenter();
	private ItemListAdapter adapter;
	private List<NotificationItem> players = new ArrayList<>();
	/**
	 * Until a radio button is checked, every notification is shown.
	 */
	private int filter = FILTER_ALL;

	@Bind(R.id.recycler_players) RecyclerView recyclerPlayers;
	@Bind(R.id.layout_nothing_added) ViewGroup layoutNothingAdded;
	@Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
	@Bind(R.id.radio_all) RadioButton radioAll;
	@Bind(R.id.radio_active) RadioButton radioActive;
	@Bind(R.id.radio_completed) RadioButton radioCompleted;

	/**
	 * Добавление игрока
	 */
	@OnClick(R.id.image_add)
	void onAdd() {
		openAddPlayer();
	}

	public void openAddPlayer() {
		FbApplication.getInstance().getDataStore().showAddPlayer();
	}

	/**
	 * Установка фильтра и повторный показ списка
	 */
	public void setFilter(int filter) {
		this.filter = filter;
		showPlayers(players);
	}

	/**
	 * Включение и обновление элементов AdListItem
	 */
	public void refreshItems() {
		// Enables each AdListItem in the adapter and notifies only its own position, so other rows
		// are not rebound.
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
	public void showPlayers(List<NotificationItem> players) {
		this.players = players;
		// A null list is treated like an empty one.
		if (players == null || players.isEmpty()) {
			showEmpty();
		} else {
			showList();
			// Filtering is posted to run later and reads this.players at that time, so if
			// showPlayers runs again first, the newer list is the one filtered.
			recyclerPlayers.post(() -> {
				applyFilter(this.players, filter);
			});
		}
	}

	/**
	 * Показ списка
	 */
	private void showList() {
		layoutNothingAdded.setVisibility(View.GONE);
		appBarLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Показ экрана отсутствия игроков
	 */
	private void showEmpty() {
		layoutNothingAdded.setVisibility(View.VISIBLE);
		appBarLayout.setVisibility(View.GONE);

		// After clearing, an empty list is set, so showEmpty is the only path that leaves the
		// adapter holding nothing.
		adapter.clearItems();

		List<NotificationItem> itemList = new ArrayList<>();
		adapter.setItems(itemList);
	}

	/**
	 * Инициализация recyclerView
	 */
	private void setupRecycler() {
		recyclerPlayers.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recyclerPlayers.setAdapter(adapter);
	}

	@Override
	public BaseScreen getTracker() {
		return presenter;
	}

	@Override
	public String getPageName() {
		return "";
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter outlives the view, because it is built here and only attached to the
		// recycler in onCreateView.
		adapter = new ItemListAdapter(new NotificationListener());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notifications_players, container, false);
		ButterKnife.bind(this, view);

		setupRecycler();
		setupRadioListeners();

		// The presenter is attached only after the views are bound, so its callbacks can update
		// them. A refresh is requested only when logged in; otherwise the screen stays as it was.
		presenter.attachView(this);

		if (FbApplication.getDataController().isLoggedIn()) {
			presenter.postRefreshEvent();
		}

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		presenter.unregisterScreen();
	}

	private void setupRadioListeners() {
		radioAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The listener also fires when a button becomes unchecked; only the newly checked
				// button applies its filter.
				if (isChecked) {
					selectAllFilter();
				}
			}
		});

		radioActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					selectActiveFilter();
				}
			}
		});

		radioCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					selectCompletedFilter();
				}
			}
		});
	}

	private void selectActiveFilter() {
		filter = FILTER_ACTIVE;
		setFilter(FILTER_ACTIVE);
	}

	private void selectAllFilter() {
		filter = FILTER_ALL;
		setFilter(FILTER_ALL);
	}

	private void selectCompletedFilter() {
		filter = FILTER_COMPLETED;
		setFilter(FILTER_COMPLETED);
	}

	@Override
	public void onNotificationChanged(List<NotificationItem> players, PlayerNotification changedItem) {
		// With no previous list, or no changed item or no adapter, the whole list is redrawn.
		boolean firstChange = this.players == null || this.players.isEmpty();
		if (firstChange || (changedItem == null) || adapter == null) {
			showPlayers(players);
		} else {
			// Finds the adapter row whose notification id matches changedItem. For example, a
			// match at position 3 removes only row 3 with an animation instead of reloading
			// everything. The positions are those of the filtered list.
			int position = -1;
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if ((adapter.getItems().get(i) instanceof NotificationItem) && (((NotificationItem) adapter.getItems().get(i)).getNotification() != null)) {
					if (AppUtils.equalsNullSafe(((NotificationItem) adapter.getItems().get(i)).getNotification().getId(),
							changedItem.getId())) {
						position = i;
						break;
					}
				}

			}
			if (position != -1) {
				adapter.getItems().remove(position);
				adapter.notifyItemRemoved(position);
				this.players = players;
				if (players == null || players.isEmpty()) {
					// The 200 ms delay lets the removal animation play before the empty screen
					// replaces the list.
					recyclerPlayers.postDelayed(this::showEmpty, 200);
				}
				return;
			} else {
				// When no row matches, for example because the current filter hides the changed
				// item, the whole list is redrawn.
				showPlayers(players);
			}
		}
	}

	private void applyFilter(List<NotificationItem> players, int filterOption) {

		List<NotificationItem> filteredItems = new ArrayList<>();

		// статус 1 у активного уведомления, остальные считаются выполненными
		if (filterOption == FILTER_ACTIVE) {
			for (NotificationItem item : players) {
				PlayerNotification notification = item.getNotification();
				// Items without a notification are left out under Active and Completed but kept
				// under All.
				if (notification == null) {
					continue;
				}

				if (notification.getStatus() == 1) {
					filteredItems.add(item);
				}
			}
		} else if (filterOption == FILTER_COMPLETED) {
			for (NotificationItem item : players) {
				PlayerNotification notification = item.getNotification();
				if (notification == null) {
					continue;
				}

				if (notification.getStatus() != 1) {
					filteredItems.add(item);
				}
			}
		} else {
			// Any code other than Active or Completed falls through to showing every item.
			filteredItems.addAll(players);
		}

		adapter.setItems(filteredItems);
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}
}
