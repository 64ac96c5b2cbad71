/*
 * A list row that shows filter summary entries in a nested vertical list, built like the stats row
 * except that its adapter is created with a SummaryFilterListener. The presenter attached in the
 * constructor is asked to load data on each bind. setItems replaces the nested adapter's contents.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.stats_summary;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ButterKnifeViewHolder;
import app.core.FilterStatSummaryItem;
import app.core.FilterStatsSummaryItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.StatsSummaryPresenter;
import app.core.SummaryFilterListener;

public class FilterStatsSummaryItemViewHolder extends ButterKnifeViewHolder<FilterStatsSummaryItem> {
    @Bind(R.id.recycler)
    RecyclerView recycler;
    private ItemListAdapter adapter;
    private StatsSummaryPresenter presenter = new StatsSummaryPresenter();

    public FilterStatsSummaryItemViewHolder(View view) {
        super(view);
        // Runs after super(view) since setupRecycler needs the recycler field already bound.
        setupRecycler();
        presenter.attachView(this);
    }

    private void setupRecycler() {
        adapter = new ItemListAdapter(new SummaryFilterListener());
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void bind(FilterStatsSummaryItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        presenter.loadData();
    }

    public void setItems(List<FilterStatSummaryItem> items) {
        // Null becomes an empty list, which clears the nested rows instead of handing the adapter
        // null.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

}
