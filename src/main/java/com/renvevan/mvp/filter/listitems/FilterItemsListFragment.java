/*
 * Fragment that shows filter sections in a single vertical list and forwards row clicks to a
 * FilterListPresenter. The view is inflated and bound, then the adapter is built, then the
 * presenter is attached in onViewCreated and unregistered in onDestroyView. The presenter pushes
 * rows through setItems and updateItem; updateItem drops a content row, inserts the new one after
 * its title and clears the pending flag on every other title.
 */
package com.renvevan.mvp.filter.listitems;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.FilterListPresenter;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ItemListView;
import app.core.FilterStatsItem;
import app.core.FilterTitleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the filter sections as one list. updateItem removes one content row before inserting
 * the next, so expanding a section replaces the previously shown content.
 */
public class FilterItemsListFragment extends BaseFragment implements ItemListView {

    protected ItemListAdapter adapter;
    @Bind(2131362212)
    RecyclerView itemsRecyclerView;
    /**
     * Created once per fragment instance, so it outlives view recreation; attach and
     * unregisterScreen bracket each view's lifetime.
     */
    private FilterListPresenter presenter = new FilterListPresenter();

    /**
     * Removes the first row that is not a FilterTitleItem, whichever title it sits under, and
     * returns at once so iteration never resumes over the changed list; false means only titles
     * were present.
     */
    private boolean removeFirstNonTitleItem() {
        for (Countable item : adapter.getItems()) {
            if (!(item instanceof FilterTitleItem)) {
                adapter.removeItem(adapter.getItems().indexOf(item));
                return true;
            }
        }
        return false;
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                presenter.onItemClicked(item);
            }
        });
        itemsRecyclerView.setAdapter(adapter);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Clears expandPending on every title except the one at selectedIndex, so only the selected
     * title still reports a pending expansion.
     */
    private void deselectOtherTitles(int selectedIndex) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (i != selectedIndex && adapter.getItem(i) instanceof FilterTitleItem) {
                ((FilterTitleItem) adapter.getItem(i)).setExpandPending(false);
            }
        }
    }

    @Override
    public void clearItems() {
        // Only notifies the adapter; the null check covers calls made before onCreateView has
        // built it.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2131558463, container, false);
        // Binding must come before setupRecyclerView, which uses itemsRecyclerView.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter already exists here, so rows the presenter pushes on attach have somewhere
        // to go.
        presenter.attach(this);
    }

    @Override
    public FilterListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setItems(List<Countable> items) {
        // A null list is shown as empty rather than passed on.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @Override
    public void updateItem(boolean allowAutoScroll, FilterTitleItem titleItem, Countable item) {
        removeFirstNonTitleItem();
        // When the title is not pending, the call ends after the removal, which collapses the
        // section.
        if (titleItem.isExpandPending()) {
            adapter.insertItem(adapter.getItems().indexOf(titleItem) + 1, item);
            deselectOtherTitles(adapter.getItems().indexOf(titleItem));
            if (allowAutoScroll) {
                // Posted so the scroll runs after the insertion has been laid out; a stats row
                // scrolls a fixed eight times one dimension, other rows scroll to the row just
                // under the title.
                itemsRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (item instanceof FilterStatsItem) {
                            itemsRecyclerView.smoothScrollBy(0, FbApplication.getInstance().getDimensionPixelSize(2131165507) * 8);
                        } else {
                            itemsRecyclerView.smoothScrollToPosition(adapter.getItems().indexOf(titleItem) + 1);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    public boolean shouldShowEmptyState() {
        return false;
    }

    public String getEmptyMessage() {
        return null;
    }
}
