/*
 * Renders the header row of the all-paths list: a background image, coin and point prices, and a
 * horizontal list that steps through the item's chain of player states. bind stores the item and,
 * only when it carries player data, fills the prices, loads the background, prepares the inner
 * list and fills it with one entry per chain element. Tapping either details view posts a tracking
 * event and an EvolutionUpgradesEvent built from the stored item and the price texts on screen.
 */
package com.renvevan.mvp.player.evolution_all_paths;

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
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import core.CommonUtils;
import core.EvolutionActionListener;
import app.core.EvolutionRowsClickListener;
import app.core.EvolutionUpgradesEvent;
import app.core.EvolutionsAllPathsHeaderItem2;
import app.core.EvolutionsAllPathsHeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.TrackCommonEvent;

public class PlayerEvolutionsAllPathsHeaderViewHolder extends BaseViewHolder<EvolutionsAllPathsHeaderItem2> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerHorizontal;
    /**
     * The adapter, layoutManager and scrollListener are created on the first bind and kept across
     * later binds of this recycled holder.
     */
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;
    private EvolutionActionListener callback;
    private EvolutionsAllPathsHeaderItem2 item;

    public PlayerEvolutionsAllPathsHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reuses the inner adapter by clearing it instead of replacing it, and adds the scroll
     * listener only when none exists yet, so binding the holder many times never stacks listeners
     * on recyclerHorizontal.
     */
    private void setupHorizontalList() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            adapter.clearItems();
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), RecyclerView.HORIZONTAL, false);
        }
        recyclerHorizontal.setLayoutManager(layoutManager);
        recyclerHorizontal.setAdapter(adapter);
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


    @OnClick({R.id.text_view_details})
    void onTextAllPaths() {
        openDetails();
    }

    @OnClick({R.id.image_view_details})
    void onImageAllPaths() {
        openDetails();
    }

    /**
     * Needs a bound item with rewards. The price and point strings it sends are whatever
     * updatePrices last wrote into the two TextViews, so they match what the user sees.
     */
    private void openDetails() {
        if (item != null && item.getRewards() != null) {
            AppServices.register(new TrackCommonEvent("Evolutions_Player_Screen_details"));
            AppServices.register(new EvolutionUpgradesEvent(item.getRewards(), FbApplication.getDataController().getString(R.string.evolution_view_details_title), textPrice.getText().toString(), textPoints.getText().toString(), item.getUnlock(), item.getExpires()));
        }
    }


    /**
     * Coins or points given by the item win; only when both are zero does it sum the parsed coins
     * and points of chain entries that have an evolution key. For example, two keyed entries
     * parsing to 1000/20 and 2500/0 show "3,500" and "20". A total of zero shows the free string.
     * A null chain returns early and leaves the previous texts in place.
     */
    private void updatePrices(List<PlayerInformationData> piList, int coins, int points) {
        if (piList == null) {
            return;
        }
        if (coins == 0 && points == 0) {
            for (PlayerInformationData data : piList) {
                if (data != null) {
                    if (data.hasEvolutionKey()) {
                        coins = coins + CommonUtils.parseValue(data.getCoins());
                        points = points + CommonUtils.parseValue(data.getPoints());
                    }
                }
            }
        }

        if (coins == 0) {
            textPrice.setText(FbApplication.getDataController().getString(R.string.evolutions_price_free));
        } else {
            textPrice.setText(String.format(Locale.ENGLISH, "%,d", coins));
        }
        if (points == 0) {
            textPoints.setText(FbApplication.getDataController().getString(R.string.evolutions_price_free));
        } else {
            textPoints.setText(String.format(Locale.ENGLISH, "%,d", points));
        }
    }

    /**
     * Pairs each chain element with the one before it: for [A, B, C] it builds (null, A, not
     * last), (A, B, not last) and (B, C, last). The fourth argument is always false here, and a
     * null chain yields an empty list.
     */
    @NonNull
    private List<EvolutionsAllPathsHeaderItem> buildPathItems(List<PlayerInformationData> piList, int type, PlayerActionDialog.PlayerActionListener onActionListener) {
        List<EvolutionsAllPathsHeaderItem> evolutionsAllPathsHeaderItems = new ArrayList<>();
        if (piList != null) {
            for (int i = 0; i < piList.size(); i++) {
                EvolutionsAllPathsHeaderItem pathItem;
                if (i == 0) {
                    pathItem = new EvolutionsAllPathsHeaderItem(null, piList.get(i), i == piList.size() - 1, false, type, onActionListener);
                } else {
                    pathItem = new EvolutionsAllPathsHeaderItem(piList.get(i - 1), piList.get(i), i == piList.size() - 1, false, type, onActionListener);
                }
                evolutionsAllPathsHeaderItems.add(pathItem);
            }
        }
        return evolutionsAllPathsHeaderItems;
    }

    /**
     * When the item has no player data, item is still replaced but no view is redrawn, so the row
     * keeps whatever an earlier bind showed. The listener is kept only if it is an
     * EvolutionActionListener.
     */
    @Override
    public void bind(EvolutionsAllPathsHeaderItem2 item, int position, ItemClickListener listener) {
        this.item = item;
        PlayerInformationData player = item.getPlayerInformationData();
        List<PlayerInformationData> piList = item.getChain();
        if (player != null) {
            updatePrices(piList, item.getCoins(), item.getPoints());
            imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("player_evolution_all_paths_header_bg"));
            setupHorizontalList();
            adapter.setItems(buildPathItems(piList, item.getScreenType(), item.getOnActionListener()));

            if (listener instanceof EvolutionActionListener) {
                this.callback = (EvolutionActionListener) listener;
            }
        }
    }
}
