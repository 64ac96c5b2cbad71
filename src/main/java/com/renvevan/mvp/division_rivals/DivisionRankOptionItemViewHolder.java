/*
 * Shows one rival option: a numbered title, a three-column grid of its rewards, and a divider
 * under every option except the last. bind sets the title from the adapter position. It then wraps
 * each Reward in a DivisionRankOptionDetailsItem and hands the list to a nested ItemListAdapter,
 * which fills the grid.
 */
package com.renvevan.mvp.division_rivals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.DivisionRankOptionDetailsItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import core.Reward;
import app.core.RivalOption;

public class DivisionRankOptionItemViewHolder extends BaseViewHolder<RivalOption> {
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.recycler_table)
    RecyclerView recyclerTable;
    @Bind(R.id.divider)
    View divider;
    private ItemListAdapter adapter;

    public DivisionRankOptionItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * bind calls this every time, so each bind gives the grid a new adapter and a new three-column
     * layout manager.
     */
    private void setupRecyclerTable() {
        adapter = new ItemListAdapter();
        recyclerTable.setLayoutManager(new GridLayoutManager(recyclerTable.getContext(), 3));
        recyclerTable.setAdapter(adapter);
    }

    @Override
    public void bind(RivalOption item, int position, ItemClickListener listener) {
        // Positions are zero-based, so position 0 is shown as option 1.
        textName.setText(String.format(FbApplication.getDataController().getStringResource(R.string.division_option), position + 1));
        List<Reward> detailsList = item.getRewards();
        // With no rewards, bind stops after the title and leaves the grid and divider as an
        // earlier bind set them.
        if (detailsList == null) return;
        setupRecyclerTable();
        adapter.setItems(wrapItems(detailsList));

        if (!item.isLast()) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    protected List<DivisionRankOptionDetailsItem> wrapItems(List<Reward> items) {
        List<DivisionRankOptionDetailsItem> wrappedItems = new ArrayList<>();
        // Null or empty input gives an empty list, never null; otherwise the result holds one
        // wrapper per reward, in the same order.
        if (items == null || items.size() == 0) return wrappedItems;
        for (Reward item : items) {
            wrappedItems.add(new DivisionRankOptionDetailsItem(item));
        }
        return wrappedItems;
    }
}
