/*
 * Shows a titled horizontal strip of player cards. bind sets the title and view-all visibility,
 * saves the item's tab actions, and then rebuilds the inner adapter's list from the item's player
 * data. Each card is wrapped as a CommunityPlayerItem carrying those tab actions, and the view-all
 * tap asks them to switch to the players tab.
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
import app.core.Countable;
import core.CommunityPlayerData;
import core.CommunityPlayerItem;
import core.CommunityPlayersItem;
import app.core.HorizontalSpaceItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;

public class CommunityDetailsHomePlayersViewHolder extends BaseViewHolder<CommunityPlayersItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_view_all)
    TextView textViewAll;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created on the first bind and kept for the life of the holder, so later binds refill it
     * instead of replacing it.
     */
    private ItemListAdapter adapter;
    private CommunityHubPagerAdapter.CommunityHubTabActions viewAllListener;

    public CommunityDetailsHomePlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setItems(List<CommunityPlayerData> list) {
        if (adapter == null) {
            adapter = new ItemListAdapter(new ItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                }
            });
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            adapter.clearItems();
        }
        adapter.setItems(buildItems(list));
    }

    /**
     * Skips entries without a data source, and a null list gives an empty result. If exactly one
     * card survives, a spacer as wide as a card layout follows it. For example, three entries of
     * which two lack a source yield one card plus one spacer.
     */
    private List<Countable> buildItems(List<CommunityPlayerData> list) {
        List<Countable> result = new ArrayList<>();
        if (list != null) {
            for (CommunityPlayerData data : list) {
                if (data.getDataSource() != null) {
                    result.add(new CommunityPlayerItem(data, false, viewAllListener));
                }
            }
            // A single card gets a spacer after it
            if (result.size() == 1) {
                result.add(new HorizontalSpaceItem(FbApplication.getDataController().getDimensionSize(R.dimen.community_card_layout_width)));
            }
        }
        return result;
    }

    @Override
    public void bind(CommunityPlayersItem item, int position, ItemClickListener itemClickListener) {
        if (item.getTitle() != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(item.getTitle());
        } else {
            textTitle.setVisibility(View.GONE);
        }
        if (item.isShowViewAll()) {
            textViewAll.setVisibility(View.VISIBLE);
        } else {
            textViewAll.setVisibility(View.GONE);
        }
        List<CommunityPlayerData> items = item.getItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Stored before setItems because buildItems hands this value to every new card item. In
        // the reverse order, the cards would get the previous bind's actions.
        viewAllListener = item.getTabActions();
        setItems(items);
    }

    @OnClick(R.id.text_view_all)
    void onViewAll() {
        // Does nothing when the bound item supplied no tab actions.
        if (viewAllListener != null) {
            viewAllListener.selectPlayersTab();
        }
    }
}
