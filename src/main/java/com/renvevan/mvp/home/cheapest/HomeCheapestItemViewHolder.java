/*
 * Binds one home-list entry that shows a rating heading above a nested list of up to four compact
 * player rows. The constructor wires the views through ButterKnife. Each bind call keeps a
 * matching click listener, builds a new nested adapter, then shows or hides the heading and fills
 * the adapter from the model's players.
 */
package com.renvevan.mvp.home.cheapest;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.GenericListItemHomeCheapest;
import core.CheapestPlayerListener;
import app.core.Countable;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import core.CheapestPlayerRow;

public class HomeCheapestItemViewHolder extends BaseViewHolder<GenericListItemHomeCheapest> {
    @Bind(R.id.text_rating)
    TextView textRating;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    protected ItemListAdapter adapter;
    /**
     * Holds the last listener passed to bind that was a CheapestPlayerListener; any other listener
     * type leaves the earlier value, possibly null, in place.
     */
    CheapestPlayerListener config;


    public HomeCheapestItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setupRecycler() {
        // A fresh adapter and layout manager are made on every bind, so a recycled holder shows no
        // rows left over from its previous model.
        adapter = new ItemListAdapter(new CheapestPlayerListener(true));
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    @Override
    public void bind(GenericListItemHomeCheapest model, int position, ItemClickListener clickListener) {
        if (clickListener instanceof CheapestPlayerListener) {
            config = (CheapestPlayerListener) clickListener;
        }

        setupRecycler();
        // Each link of the chain is null-checked. If any link is null, the heading is made
        // INVISIBLE rather than GONE, so it still keeps its space in the row.
        if (model.getCheapestData() != null && model.getCheapestData().getRatingInfo() != null && model.getCheapestData().getRatingInfo().getRating() != null) {
            textRating.setVisibility(View.VISIBLE);
            textRating.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.home_cheapest_item_title), model.getCheapestData().getRatingInfo().getRating()));
        } else {
            textRating.setVisibility(View.INVISIBLE);
        }
        if (model.getCheapestData() != null) {
            // With no cheapest data, the new adapter stays empty.
            adapter.setItems(buildItems(model.getCheapestData().getPlayers()));
        }
    }

    // Shows at most four players.
    private List<Countable> buildItems(List<PlayerInformationData> players) {
        List<Countable> list = new ArrayList<>();

        if (players != null) {
            for (PlayerInformationData playerInformationData : players) {
                // With six players, rows are built for the first four, and the loop breaks on the
                // fifth.
                if (list.size() < 4) {
                    CheapestPlayerRow row = new CheapestPlayerRow(playerInformationData, null);
                    row.setCompact(true);
                    list.add(row);
                } else {
                    break;
                }
            }
        }

        return list;
    }
}
