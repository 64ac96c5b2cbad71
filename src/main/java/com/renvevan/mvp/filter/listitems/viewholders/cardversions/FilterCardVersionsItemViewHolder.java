/*
 * Row holder that shows card versions in a three-column grid, with a progress bar while they load.
 * Each holder owns its own presenter and adapter; binding shows the progress bar and asks the
 * presenter to load, and setCardVersions fills the grid.
 */
package com.renvevan.mvp.filter.listitems.viewholders.cardversions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import app.core.ButterKnifeViewHolder;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.VersionListItem;
import core.FilterCardVersionsListItem;
import core.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FilterCardVersionsItemViewHolder extends ButterKnifeViewHolder<FilterCardVersionsListItem> {

    private CardVersionsPresenter presenter = new CardVersionsPresenter();
    private ItemListAdapter adapter;
    @Bind(2131362148)
    RecyclerView cardVersionsRecyclerView;
    @Bind(2131362149)
    ProgressBar progressBar;

    public FilterCardVersionsItemViewHolder(View itemView) {
        super(itemView);
        presenter.attachView(this);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                presenter.onItemClicked(item);
            }
        });
        // The spacing decoration, the grid layout and getSpanCount all use three columns; change
        // them together.
        cardVersionsRecyclerView.addItemDecoration(new GridSpacingItemDecoration(FbApplication.getInstance().getDimensionPixelSize(2131165207), 3));
        cardVersionsRecyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getAppContext(), 3));
        cardVersionsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(FilterCardVersionsListItem item, int position, ItemClickListener callback) {
        super.bind(item, position, callback);
        // Every bind restarts loading, so recycling the holder for another row requests the
        // versions again.
        setLoading(true);
        presenter.loadCardVersions();
    }

    public void setLoading(boolean loading) {
        // GONE drops the grid from layout, while INVISIBLE keeps the progress bar's space when it
        // is hidden.
        cardVersionsRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCardVersions(List<VersionListItem> cardVersions) {
        if (cardVersions == null) {
            cardVersions = new ArrayList<>();
        }
        // The raw cast lets a VersionListItem list pass to the adapter's setItems; a null list
        // becomes empty.
        adapter.setItems((List) cardVersions);
    }

    public int getSpanCount() {
        return 3;
    }
}
