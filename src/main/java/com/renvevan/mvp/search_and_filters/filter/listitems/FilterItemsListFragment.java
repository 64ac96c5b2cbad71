/*
 * Shows the filter list in a RecyclerView. onCreateView inflates the layout, binds the views and
 * builds an adapter whose clicks go to the presenter. onViewCreated then attaches the presenter,
 * which drives the list through setItems, clearItems and updateItem, and onDestroyView unregisters
 * it. updateItem drops the first non-title row and inserts new content right after a title that is
 * pending expansion, clears that flag on every other title, and can scroll the new row into view.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems;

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

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterListPresenter;
import app.core.FilterStatsItem;
import app.core.FilterTitleItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ItemListView;

public class FilterItemsListFragment extends BaseFragment implements ItemListView {

    @Bind(R.id.filter_items_list)
    RecyclerView itemsRecyclerView;
    @Getter
    private FilterListPresenter presenter = new FilterListPresenter();
    protected ItemListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.component_filter_items_list, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind, because itemsRecyclerView is null until then.
        setupRecyclerView();
        return rootView;
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, after onCreateView has built the adapter, means presenter calls into
        // setItems find a non-null adapter.
        presenter.attach(this);
    }

    @Override
    public void setItems(List<Countable> items) {
        // A null list is shown as an empty list.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @Override
    public void clearItems() {
        // Only refreshes the adapter and removes nothing; does nothing before the adapter exists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first row that is not a FilterTitleItem and returns true; returns false if every
     * row is a title. It returns right after removing, so the loop never continues over the
     * changed list.
     */
    private boolean removeFirstPlain() {
        for (Countable s : adapter.getItems()) {
            if (!(s instanceof FilterTitleItem)) {
                adapter.removeItem(adapter.getItems().indexOf(s));
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateItem(boolean needToScroll, final FilterTitleItem item, final Countable newItem) {
        // Removal comes before the indexes are read, so the insert position counts from the
        // shortened list. For example, with [TitleA, Stats, TitleB] and TitleB pending: Stats is
        // removed, giving [TitleA, TitleB], and newItem is inserted at index 1 + 1 = 2.
        removeFirstPlain();
        if (item.isExpandPending()) {
            adapter.insertItem(adapter.getItems().indexOf(item) + 1, newItem);
            uncheckOthers(adapter.getItems().indexOf(item));
            if (needToScroll) {
                // Posting defers the scroll until the RecyclerView has handled the insert.
                itemsRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newItem instanceof FilterStatsItem) {
                            // Stats content scrolls down by eight row heights in pixels; any other
                            // content jumps straight to its own row.
                            itemsRecyclerView.smoothScrollBy(0, FbApplication.getResourceHelper().getDimensionPixelSize(R.dimen.item_filter_chooser_row_height) * 8);
                        } else {
                            itemsRecyclerView.scrollToPosition(adapter.getItems().indexOf(item) + 1);
                        }

                    }
                });
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                presenter.onItemClicked(item);
            }
        });
        itemsRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemsRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Clears expand-pending on every title except the one at index, so at most one title stays
     * pending.
     */
    private void uncheckOthers(int index) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i == index) {
                continue;
            }
            if (adapter.getItem(i) instanceof FilterTitleItem) {
                ((FilterTitleItem) adapter.getItem(i)).setExpandPending(false);
            }
        }
    }
}
