/*
 * A list row that shows stat entries in a nested vertical list. A presenter is attached at
 * construction and asked to load data on every bind. setItems replaces the nested adapter's
 * contents.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ButterKnifeViewHolder;
import app.core.EventTracker;
import app.core.FilterStatsItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.StatItem;
import app.core.StatsPresenter;

public class FilterStatsItemViewHolder extends ButterKnifeViewHolder<FilterStatsItem> {
    @Bind(R.id.recycler_stats)
    RecyclerView recycler;
    private ItemListAdapter adapter;
    private StatsPresenter presenter = new StatsPresenter();

    public FilterStatsItemViewHolder(View view) {
        super(view);
        // Must come after super(view), because setupRecycler uses the recycler field straight
        // away.
        setupRecycler();
        presenter.attachView(this);
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new EventTracker());
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void bind(FilterStatsItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        // Runs on each bind, including when a recycled holder is reused for another position.
        presenter.loadData();
    }

    public void setItems(List<StatItem> items) {
        // A null list is swapped for an empty one, so the adapter is cleared instead of receiving
        // null.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

}
