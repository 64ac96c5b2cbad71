/*
 * Shows one section as a titled, horizontally scrolling strip of evolution cards. bind sets the
 * title and the view-all link from the SectionRow, stores the row's tab actions and hands the
 * evolutions to setupAdapter. setupAdapter uses buildItems to turn card infos into list items.
 * onViewAll calls selectEvolutionsTab on the stored actions.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import core.CommunityEvolutionItem;
import app.core.Countable;
import app.core.EvolutionCardInfo;
import app.core.HorizontalSpaceItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.SectionRow;
import app.core.ViewUtils3;

public class CommunityDetailsHomeEvolutionsViewHolder extends BaseViewHolder<SectionRow> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_view_all)
    TextView textViewAll;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    /**
     * Taken from the SectionRow on each bind, not from the listener argument of bind, which this
     * holder ignores. It stays null until a bind with non-null evolutions.
     */
    private CommunityHubPagerAdapter.CommunityHubTabActions listener;
    private ItemListAdapter adapter;

    public CommunityDetailsHomeEvolutionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SectionRow item, int position, ItemClickListener listener) {
        // Visibility is set in both branches because the holder is reused for other rows.
        if (item.getTitle() != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(item.getTitle());
        } else {
            textTitle.setVisibility(View.GONE);
        }

        if (item.isViewAllVisible()) {
            textViewAll.setVisibility(View.VISIBLE);
        } else {
            textViewAll.setVisibility(View.GONE);
        }

        List<EvolutionCardInfo> evolutions = item.getEvolutions();
        // A row without evolutions returns before the listener and items are updated, so the strip
        // keeps the previous row's cards and actions.
        if (evolutions == null) return;

        this.listener = item.getListener();
        setupAdapter(evolutions);
    }

    private void setupAdapter(List<EvolutionCardInfo> evolutions) {
        // The adapter is set up on the first bind; every bind then gives it this row's items.
        if (adapter == null) {
            // The inner adapter's click callback is empty, so this holder does nothing when a card
            // in the strip is tapped.
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                }
            });
            ViewUtils3.configureRecycler(recycler);
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), RecyclerView.HORIZONTAL, false));
        }
        adapter.setItems(buildItems(evolutions));
    }

    private List<Countable> buildItems(List<EvolutionCardInfo> ev) {
        List<Countable> evolutions = new ArrayList<>();
        if (ev != null) {
            for (EvolutionCardInfo e : ev) {
                // Infos without player card data are skipped, and each kept one becomes a
                // CommunityEvolutionItem with full width off. For example, three infos with one
                // lacking card data give two items and no spacer.
                if (e.getPlayerCardData() != null) {
                    evolutions.add(new CommunityEvolutionItem(e, false));
                }
            }
            // a single card is followed by a spacer of one card's width
            if (evolutions.size() == 1) {
                evolutions.add(new HorizontalSpaceItem(FbApplication.getDataController().getDimension(R.dimen.community_card_layout_width)));
            }
        }
        return evolutions;
    }

    @OnClick(R.id.text_view_all)
    void onViewAll() {
        // Until a bind has stored tab actions, a tap on view-all does nothing.
        if (listener != null) {
            listener.selectEvolutionsTab();
        }
    }
}
