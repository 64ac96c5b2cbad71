/*
 * Renders one row of the all-paths list: coin and point prices, an optional section title, and a
 * horizontal list stepping through the item's chain of player states. bind stores the item and,
 * when player data is present, sets the bottom margin, the prices, the title visibility and the
 * inner list, and hides the card and the divider. Tapping either details view posts an
 * EvolutionUpgradesEvent from the stored rewards and the price texts on screen; unlike the header
 * row, no separate tracking event is posted.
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
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.BaseViewHolder;
import core.CommonUtils;
import core.EvolutionActionListener;
import app.core.EvolutionRowsClickListener;
import core.EvolutionsAllPathsItem;
import common.EvolutionsAllPathItem;
import app.core.EvolutionUpgradesEvent;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.PremiumUtils;

public class PlayerEvolutionsAllPathsViewHolder extends BaseViewHolder<EvolutionsAllPathsItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerHorizontal;
    @Bind(R.id.text_view_details)
    TextView textViewDetails;
    @Bind(R.id.image_view_details)
    ImageView imageViewDetails;
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.card_main)
    GenerationsPitchCardView cardMain;
    @Bind(R.id.view_title_vertical_space)
    View viewTitleVerticalSpace;
    @Bind(R.id.divider)
    View divider;
    /**
     * Holds the player data of the most recent bind, which may be null.
     */
    private PlayerInformationData player;
    private EvolutionActionListener callback;
    private EvolutionsAllPathsItem item;

    public PlayerEvolutionsAllPathsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Reuses the inner adapter by clearing it instead of replacing it, and adds the scroll
     * listener only when none exists yet, so rebinding this recycled holder never stacks listeners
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
    void onTextViewDetails() {
        openDetails();
    }

    @OnClick({R.id.image_view_details})
    void onImageViewDetails() {
        openDetails();
    }

    /**
     * Needs a bound item with rewards. The price and point strings it sends are whatever
     * updatePrices last wrote into the two TextViews.
     */
    private void openDetails() {
        if (item != null && item.getRewards() != null) {
            AppServices.register(new EvolutionUpgradesEvent(item.getRewards(), FbApplication.getDataController().getString(R.string.evolution_view_details_title), textPrice.getText().toString(), textPoints.getText().toString(), item.getUnlock(), item.getExpires()));
        }
    }


    /**
     * Coins or points given by the item win; only when both are zero are the parsed values of
     * chain entries with an evolution key summed. For example, keyed entries parsing to 500/0 and
     * 0/40 show "500" and "40", and 1234567 coins show as "1,234,567". A zero total shows the free
     * string, and a null chain leaves the old texts in place.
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
     * For a chain [A, B] it builds (null, A, not last) then (A, B, last), so each entry sees its
     * predecessor. The fourth argument is always false here, and a null chain yields an empty
     * list.
     */
    @NonNull
    private List<EvolutionsAllPathItem> buildPathItems(List<PlayerInformationData> piList, int type, PlayerActionDialog.PlayerActionListener onActionListener) {
        List<EvolutionsAllPathItem> evolutionsAllPathsHeaderItems = new ArrayList<>();
        if (piList != null) {
            for (int i = 0; i < piList.size(); i++) {
                EvolutionsAllPathItem pathItem;
                if (i == 0) {
                    pathItem = new EvolutionsAllPathItem(null, piList.get(i), i == piList.size() - 1, false, type, onActionListener);
                } else {
                    pathItem = new EvolutionsAllPathItem(piList.get(i - 1), piList.get(i), i == piList.size() - 1, false, type, onActionListener);
                }
                evolutionsAllPathsHeaderItems.add(pathItem);
            }
        }
        return evolutionsAllPathsHeaderItems;
    }

    /**
     * When the item has no player data, item and player are still replaced but no view is touched,
     * so the row keeps what an earlier bind showed.
     */
    @Override
    public void bind(EvolutionsAllPathsItem item, int position, ItemClickListener listener) {
        this.item = item;
        PlayerInformationData player = item.getPlayerInformationData();
        List<PlayerInformationData> piList = item.getChain();
        this.player = player;
        if (player != null) {
            // The last row gets a 16dp bottom margin and every other row is reset to 0. The reset
            // matters because a recycled holder may have been the last row before; the other three
            // sides are passed as null.
            if (item.isLastItem()) {
                CommonUtils.setMargins(layoutMain, null, null, null, CommonUtils.dpToPx(16f));
            } else {
                CommonUtils.setMargins(layoutMain, null, null, null, 0);
            }
            updatePrices(piList, item.getCoins(), item.getPoints());

            // The card and the divider are hidden on every bind that has a player.
            cardMain.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // The section title shows only at adapter position 1 for premium users and at position
            // 4 for everyone else. Every other position hides both the title and its spacer, so a
            // recycled row never keeps a stale title.
            if (position == (PremiumUtils.isPremiumUser() ? 1 : 4)) {
                viewTitleVerticalSpace.setVisibility(View.VISIBLE);
                textTitle.setVisibility(View.VISIBLE);
                textTitle.setText(FbApplication.getDataController().getString(R.string.evolution_all_active_paths));
            } else {
                viewTitleVerticalSpace.setVisibility(View.GONE);
                textTitle.setVisibility(View.GONE);
            }
            setupHorizontalList();

            // setupHorizontalList has just cleared or created the adapter, so these items replace
            // the previous row's path entries.
            adapter.setItems(buildPathItems(piList, item.getScreenType(), item.getOnActionListener()));


            // Kept only if it is an EvolutionActionListener; any other listener leaves the earlier
            // callback in place.
            if (listener instanceof EvolutionActionListener) {
                this.callback = (EvolutionActionListener) listener;
            }
        }
    }
}
