/*
 * Renders one evolution row: a title area whose look depends on the row position, a horizontal
 * list of the path cards, and a flow of upgrade views. bind remembers the source card so that a
 * tap on the all-paths area can later open the full path screen through the navigator. The layout
 * manager, adapter and scroll listener are created once and reused, so a recycled holder rebinds
 * without building new ones.
 */
package com.renvevan.mvp.player.evolution_new;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.EvolutionCard;
import com.renvevan.model.evolution.EvolutionData;
import app.core.EvolutionItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.EvolutionRowsClickListener;
import com.renvevan.utils.EvolutionUtils;
import com.renvevan.utils.PlayerCardUtils;
import com.renvevan.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayerEvolutionsViewHolderNew extends BaseViewHolder<EvolutionData> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.recycler_horizontal) RecyclerView recyclerHorizontal;
    @Bind(R.id.layout_updated) FlowLayout layoutUpdates;
    @Bind(R.id.divider) View divider;
    @Bind(R.id.text_all_paths) TextView textAllPaths;
    @Bind(R.id.image_arrow_all_paths) ImageView imageAllPaths;

    /**
     * These four fields keep their values across binds. currentItem is the card opened by
     * onAllPaths.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    private ItemListAdapter horizontalAdapter;
    private EvolutionCard currentItem;

    public PlayerEvolutionsViewHolderNew(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A reused holder keeps its adapter and only clears the old path items, while the layout
     * manager is created once and set again on each bind.
     */
    private void setupHorizontalRecycler() {
        if (horizontalAdapter == null) {
            horizontalAdapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            horizontalAdapter.clearItems();
        }

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerHorizontal.setLayoutManager(layoutManager);
        recyclerHorizontal.setAdapter(horizontalAdapter);
        // addOnScrollListener stacks listeners on every call, so the null check keeps this holder
        // at one listener however often it is rebound.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    recyclerView.canScrollHorizontally(1);
                }
            };
            recyclerHorizontal.addOnScrollListener(scrollListener);
        }

    }

    /**
     * Each item pairs a card with the card before it and flags the last one. For cards [A, B, C]
     * the result is (null, A, false), (A, B, false), (B, C, true). A null or empty list gives an
     * empty result.
     */
    private List<EvolutionItem> buildPathItems(List<EvolutionCard> pathCards) {
        List<EvolutionItem> pathItems = new ArrayList<>();
        if (pathCards == null) {
            return pathItems;
        }
        for (int i = 0; i < pathCards.size(); i++) {
            if (i == 0) {
                pathItems.add(new EvolutionItem(null, pathCards.get(i), i == pathCards.size() - 1));
            } else {
                pathItems.add(new EvolutionItem(pathCards.get(i - 1), pathCards.get(i), i == pathCards.size() - 1));
            }
        }
        return pathItems;
    }

    @OnClick(R.id.layout_all_paths)
    void onAllPaths() {
        openPaths(currentItem);
    }

    @Override
    public void bind(EvolutionData data, int position, ItemClickListener callback) {
        EvolutionCard sourceCard = data.getCard();
        List<EvolutionCard> pathCards = data.getPath();
        currentItem = sourceCard;
        if (sourceCard == null) {
            return;
        }

        // setup entire item
        if (position == 0) {
            PlayerCardUtils.setMargins(layoutMain, 0, PlayerCardUtils.dpToPx(8.0F), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(FbApplication.getInstance().getStringResource(R.string.evolution_best_upgrade_title));
            divider.setVisibility(View.GONE);
            if (data.hideAllPaths()) {
                textAllPaths.setVisibility(View.GONE);
                imageAllPaths.setVisibility(View.GONE);
            } else {
                textAllPaths.setVisibility(View.VISIBLE);
                imageAllPaths.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            PlayerCardUtils.setMargins(layoutMain, 0, PlayerCardUtils.dpToPx(8.0F), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_all_upgrade_title), sourceCard.getName()));
            if (!data.isLast()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        } else {
            // For rows after the second, only the last one gets an 8dp bottom margin and no
            // divider, which closes off the list.
            if (data.isLast()) {
                PlayerCardUtils.setMargins(layoutMain, 0, 0, 0, PlayerCardUtils.dpToPx(8.0F));
                divider.setVisibility(View.GONE);
            } else {
                PlayerCardUtils.setMargins(layoutMain, 0, 0, 0, 0);
                divider.setVisibility(View.VISIBLE);
            }
            textTitle.setVisibility(View.GONE);
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        }

        // setup entire recycler
        setupHorizontalRecycler();
        // Path items are built afresh on every bind, after setupHorizontalRecycler has cleared the
        // previous row's items.
        horizontalAdapter.setItems(buildPathItems(pathCards));

        // setup updates
        layoutUpdates.removeAllViews();
        // The flow layout was emptied on the line above, so a recycled holder does not keep the
        // upgrade views of the row it showed before.
        EvolutionUtils.addUpgradeViews(layoutUpdates, data.getUpgrades());

        if (callback instanceof PlayerEvolutionsListener) {
            PlayerEvolutionsListener clb = (PlayerEvolutionsListener) callback;
        }
    }

    /**
     * Does nothing for a null card. Otherwise it passes the card's name, player id and year to the
     * navigator's paths screen.
     */
    public void openPaths(EvolutionCard item) {
        if (item == null) {
            return;
        }
        FbApplication.getComponents().getNavigator().showEvolutionPaths(item.getName(), item.getPlayerId(), item.getYear());
    }

}
