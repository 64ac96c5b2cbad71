/*
 * Lists market notifications with a filter for all, active or completed entries, and acts as the
 * view for a NotificationsPresenter. onCreateView binds the views, sets up the list and the radio
 * buttons, attaches the presenter and loads data when a user is logged in. The presenter delivers
 * the full list to showNotifications, which keeps it in notifications. showNotifications then
 * either shows the empty state or posts a filtering pass that fills the adapter. Radio changes set
 * filter and run showNotifications again on the kept list. onNotificationRemoved removes a single
 * row in place when it can find that row.
 */
package com.renvevan.mvp.notifications.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import app.core.ItemListAdapter;
import app.core.MarketNotification;
import app.core.NotificationMarketItem;
import app.core.NotificationMarketListener;
import app.core.NotificationsPresenter;
import app.core.NotificationsView;
import app.core.ViewUtils3;

public class NotificationMarketFragment extends Fragment implements NotificationsView {
    @Bind(R.id.recycler_market)
    RecyclerView recyclerMarket;
    @Bind(R.id.layout_nothing_added)
    ViewGroup layoutNothingAdded;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.radio_all)
    RadioButton radioAll;
    @Bind(R.id.radio_active)
    RadioButton radioActive;
    @Bind(R.id.radio_completed)
    RadioButton radioCompleted;

    /**
     * Built in onCreate, so it exists before any view callback. It holds the filtered subset,
     * while notifications holds the last full list from the presenter.
     */
    private ItemListAdapter adapter;
    /**
     * Null until the presenter first calls showNotifications; a filter change made before then
     * passes null on, which shows the empty state.
     */
    private List<NotificationMarketItem> notifications;
    private NotificationsPresenter presenter = new NotificationsPresenter();
    // 574 = all, 235 = active, 729 = completed
    private int filter = 574;

    @OnClick(R.id.image_add)
    void onAdd() {
        showAddNotification();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new NotificationMarketListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications_market, container, false);
        ButterKnife.bind(this, view);
        setUpRecycler();
        setUpRadioButtons();
        presenter.attach(this);
        if (FbApplication.getDataController().isLoggedIn()) {
            presenter.loadData();
        }
        return view;
    }

    private void showList() {
        layoutNothingAdded.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.VISIBLE);
    }

    private void setUpRecycler() {
        recyclerMarket.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerMarket.setAdapter(adapter);
    }

    private void setUpRadioButtons() {
        // Each listener acts only when its button becomes checked; uncheck events are ignored.
        radioAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    applyAllFilter();
                }
            }
        });
        radioActive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    applyActiveFilter();
                }
            }
        });
        radioCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    applyCompletedFilter();
                }
            }
        });
    }

    private void applyActiveFilter() {
        filter = 235;
        applyFilter(235);
    }

    private void applyAllFilter() {
        filter = 574;
        applyFilter(574);
    }

    private void applyCompletedFilter() {
        filter = 729;
        applyFilter(729);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        ButterKnife.unbind(this);
    }

    /**
     * Swaps the app bar for the nothing-added layout, then clears the adapter and sets an empty
     * list so no rows remain.
     */
    private void showEmptyState() {
        layoutNothingAdded.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        adapter.clearItems();
        ArrayList<NotificationMarketItem> items = new ArrayList<>();
        adapter.setItems(items);
    }

    @Override
    public void showNotifications(List<NotificationMarketItem> notifications) {
        this.notifications = notifications;
        // A null or empty list shows the empty state at once. Otherwise filtering is posted to the
        // list view and runs later on the main thread, reading the notifications field and filter
        // as they are at that time rather than the argument.
        if (notifications == null || notifications.isEmpty()) {
            showEmptyState();
        } else {
            showList();
            recyclerMarket.post(new Runnable() {
                @Override
                public void run() {
                    filterNotifications(NotificationMarketFragment.this.notifications, filter);
                }
            });
        }
    }

    /**
     * Active keeps items whose market status is 1, and completed keeps items with any other
     * status; both drop items that have no market. Any other filter value, including 574, keeps
     * every item. Example: statuses 1 and 2 plus one item with no market give one row for active,
     * one for completed and three for all.
     */
    private void filterNotifications(List<NotificationMarketItem> notifications, int filter) {
        ArrayList<NotificationMarketItem> filteredItems = new ArrayList<>();
        if (filter == 235) {
            for (NotificationMarketItem notificationMarketItem : notifications) {
                MarketNotification marketNotification = notificationMarketItem.getMarket();
                if (marketNotification != null) {
                    if (marketNotification.getStatus() == 1) {
                        filteredItems.add(notificationMarketItem);
                    }
                }
            }
        } else if (filter == 729) {
            for (NotificationMarketItem notificationMarketItem : notifications) {
                MarketNotification marketNotification = notificationMarketItem.getMarket();
                if (marketNotification != null) {
                    if (marketNotification.getStatus() != 1) {
                        filteredItems.add(notificationMarketItem);
                    }
                }
            }
        } else {
            filteredItems.addAll(notifications);
        }
        adapter.setItems(filteredItems);
    }

    /**
     * Opening the add screen is left to the app data store.
     */
    public void showAddNotification() {
        FbApplication.getInstance().getDataStore().openAddNotification();
    }

    @Override
    public void onNotificationRemoved(List<NotificationMarketItem> result, MarketNotification notification) {
        // Falls back to a full redraw through showNotifications when there is no current list, no
        // removed notification or no adapter.
        if (notifications == null || notifications.isEmpty() || notification == null || adapter == null) {
            showNotifications(result);
            return;
        }
        // Searches the rows now in the adapter, which holds the filtered list, for the first item
        // whose market id equals the removed notification's id, using a null-tolerant equality
        // helper.
        int index = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof NotificationMarketItem) {
                if (((NotificationMarketItem) adapter.getItems().get(i)).getMarket() != null) {
                    if (ViewUtils3.equalsNullSafe(((NotificationMarketItem) adapter.getItems().get(i)).getMarket().getId(), notification.getId())) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // When no row matches, for example because the current filter hides the removed item,
        // showNotifications redraws the list from result.
        if (index == -1) {
            showNotifications(result);
        } else {
            // Removing from the adapter's own list and calling notifyItemRemoved animates just
            // that row; the kept full list is then replaced by result.
            adapter.getItems().remove(index);
            adapter.notifyItemRemoved(index);
            notifications = result;
            if (result == null || result.isEmpty()) {
                // The empty state waits 200 ms, so the removal shows before the list is cleared;
                // a view destroyed (and unbound) meanwhile is skipped.
                recyclerMarket.postDelayed(() -> {
                    if (layoutNothingAdded != null) showEmptyState();
                }, 200);
            }
        }
    }

    /**
     * Stores the filter and shows the kept list again, so the filtering itself happens in the task
     * that showNotifications posts.
     */
    public void applyFilter(int filter) {
        this.filter = filter;
        showNotifications(notifications);
    }

    /**
     * Sets each AdListItem row enabled and redraws that row; rows of other types are left as they
     * are.
     */
    public void markAllRead() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
