package com.renvevan.mvp.filter.listitems.viewholders.stats;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list.adapter.AdapterCallback;
import com.renvevan.common.list.adapter.FilterAdapter;
import com.renvevan.model.filter.FilterStatItem;
import com.renvevan.mvp.filter.listitems.base.BaseFilterItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterStatsItemViewHolder extends BaseFilterItemViewHolder<FilterStatsItem> {

    @Bind(R.id.stats_recycler) RecyclerView recycler;
    private FilterAdapter adapter;
    private StatsItemPresenter presenter = new StatsItemPresenter();

    public FilterStatsItemViewHolder(View itemView) {
        super(itemView);

        setupRecycler();

        // Attached only after setupRecycler, because setStats dereferences adapter and would throw
        // if the presenter pushed stats earlier.
        presenter.attachView(this);
    }

    private void setupRecycler() {
        adapter = new FilterAdapter(new StatFilterListener());
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recycler.setAdapter(adapter);
    }

    @Override public void bind(FilterStatsItem item, int position, AdapterCallback callback) {
        super.bind(item, position, callback);
    }

    public void setStats(List<FilterStatItem> stats) {
        // A null list is swapped for an empty one, so the adapter always gets a list and any
        // earlier stat rows are cleared.
        if (stats == null) stats = new ArrayList<>();
        adapter.setItems(stats);
    }
}
