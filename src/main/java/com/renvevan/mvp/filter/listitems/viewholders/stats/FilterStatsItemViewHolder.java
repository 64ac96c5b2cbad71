/*
 * A list row holds a nested vertical list of stat items: the constructor builds the inner adapter,
 * then attaches the presenter, and setStats replaces that adapter's items.
 */
package com.renvevan.mvp.filter.listitems.viewholders.stats;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.ButterKnifeViewHolder;
import app.core.EventTracker;
import app.core.FilterStatsItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.StatItem;

import java.util.ArrayList;
import java.util.List;

public class FilterStatsItemViewHolder extends ButterKnifeViewHolder<FilterStatsItem> {

    @Bind(R.id.stats_recycler) RecyclerView recycler;
    private ItemListAdapter adapter;
    private StatsItemPresenter presenter = new StatsItemPresenter();

    public FilterStatsItemViewHolder(View itemView) {
        super(itemView);

        setupRecycler();

        // Runs after setupRecycler, so the adapter already exists if the presenter calls setStats
        // during attach.
        presenter.attachView(this);
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new EventTracker());
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recycler.setAdapter(adapter);
    }

    /**
     * Only defers to the base class; the nested list is filled through setStats, not from the
     * bound item.
     */
    @Override public void bind(FilterStatsItem item, int position, ItemClickListener callback) {
        super.bind(item, position, callback);
    }

    public void setStats(List<StatItem> stats) {
        // Null becomes an empty list, so the nested list is cleared rather than given null.
        if (stats == null) stats = new ArrayList<>();
        adapter.setItems(stats);
    }
}
