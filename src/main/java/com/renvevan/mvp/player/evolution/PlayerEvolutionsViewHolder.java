/*
 * Renders one row of the player evolution section: a position-dependent title, a horizontal list
 * of evolution steps built from the item's chain, and a grid of up to six upgrade rewards with a
 * view-all link. bind styles the row by position (0 best-upgrade header, 1 all-upgrades header,
 * others plain rows), then prepares the list, fills it and fills the grid. The adapter, layout
 * manager and scroll listener are created once per holder and reused on later binds. Tapping the
 * all-paths area tracks the evolution from the last bind.
 */
package com.renvevan.mvp.player.evolution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog.PlayerActionListener;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.EvolutionListener;
import app.core.EvolutionReward;
import app.core.EvolutionUpgradesEvent;
import app.core.EvolutionViewHelper;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerEvolutionItem;
import app.core.PlayerEvolutionsListItem;
import app.core.PlayerInformationData;
import app.core.TrackCommonEvent;
import app.core.ViewUtils3;

public class PlayerEvolutionsViewHolder extends BaseViewHolder<PlayerEvolutionsListItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerHorizontal;
    @Bind(R.id.grid_upgrades)
    GridLayout gridUpgrades;
    @Bind(R.id.text_all_paths)
    TextView textAllPaths;
    @Bind(R.id.image_arrow_all_paths)
    ImageView imageAllPaths;

    @Bind(R.id.text_all_upgrades)
    TextView textAllUpgrades;
    @Bind(R.id.divider)
    View divider;
    /**
     * Created on the first setupHorizontalList call and afterwards cleared and refilled rather
     * than replaced.
     */
    private ItemListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Assigned on every bind, even when null, so onAllPaths never reports a previous row's
     * evolution after a rebind without data.
     */
    private PlayerInformationData currentEvolution;
    private EvolutionListener listener;

    public PlayerEvolutionsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Must run before adapter.setItems in bind, because on first use the adapter is only created
     * here.
     */
    private void setupHorizontalList() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            adapter.clearItems();
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        // On later binds these are the same manager and adapter instances as before.
        recyclerHorizontal.setLayoutManager(layoutManager);
        recyclerHorizontal.setAdapter(adapter);
        // The scroll listener is created and added once per holder.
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

    private void bindUpgradeGrid(List<EvolutionReward> rewards, String evolutionYear) {
        // A null list returns early, leaving the grid and the view-all text from a previous bind
        // in place.
        if (rewards == null) return;

        // The text is formatted with the full reward count, e.g. 9 rewards shows 9 even though the
        // grid holds at most six.
        textAllUpgrades.setText(String.format(FbApplication.getInstance().getAppString(R.string.evolution_view_all), rewards.size()));
        // The lambda captures this bind's complete list, so the posted event carries all rewards,
        // not just the six shown.
        textAllUpgrades.setOnClickListener(v -> {
            AppServices.register(new TrackCommonEvent("Evolutions_details_summary_upgrades"));
            AppServices.register(new EvolutionUpgradesEvent(rewards));
        });
        ArrayList<EvolutionReward> rewardArrayList = new ArrayList<>();
        // Copies at most the first six rewards: with 4 rewards indexes 0 to 3 are added, with 9
        // only indexes 0 to 5.
        for (int i = 0; i < 6; i++) {
            if (rewards.size() > i) {
                rewardArrayList.add(rewards.get(i));
            }
        }

        EvolutionViewHelper.populateUpgrades(gridUpgrades, rewardArrayList, evolutionYear);
    }

    /**
     * Pairs each chain entry with the one before it: for [A, B, C] the items are (null, A, false),
     * (A, B, false) and (B, C, true), so only the first has no predecessor and only the last is
     * flagged. A null chain yields an empty list and the horizontal list shows nothing.
     */
    private List<PlayerEvolutionItem> buildUpgradeItems(List<PlayerInformationData> previousPlayerList, PlayerActionListener listener) {
        List<PlayerEvolutionItem> list = new ArrayList<>();
        if (previousPlayerList != null) {
            for (int i = 0; i < previousPlayerList.size(); i++) {
                if (i == 0) {
                    list.add(new PlayerEvolutionItem(null, previousPlayerList.get(i), i == previousPlayerList.size() - 1, listener));
                } else {
                    list.add(new PlayerEvolutionItem(previousPlayerList.get(i - 1), previousPlayerList.get(i), i == previousPlayerList.size() - 1, listener));
                }
            }
        }
        return list;
    }

    @OnClick(R.id.layout_all_paths)
    void onAllPaths() {
        trackEvolutionClick(currentEvolution);
    }

    @Override
    public void bind(PlayerEvolutionsListItem item, int position, ItemClickListener clickListener) {
        PlayerInformationData data = item.getMaxLimit();
        List<PlayerInformationData> chain = item.getChain();
        this.currentEvolution = data;
        // Returning here skips every view update and the listener assignment, so the holder keeps
        // the previous row's content.
        if (data == null) {
            return;
        }

        // Every branch sets padding, divider, title and link visibility explicitly, because a
        // reused holder would otherwise keep another position's layout.
        if (position == 0) {
            ViewUtils3.setPadding(layoutMain, 0, ViewUtils3.dpToPx(8.0f), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(FbApplication.getInstance().getAppString(R.string.evolution_best_upgrade_title));
            divider.setVisibility(View.GONE);
            // On a separate screen the all-paths link is hidden even for the first row.
            if (item.isForSeparateScreen()) {
                textAllPaths.setVisibility(View.GONE);
                imageAllPaths.setVisibility(View.GONE);
            } else {
                textAllPaths.setVisibility(View.VISIBLE);
                imageAllPaths.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            ViewUtils3.setPadding(layoutMain, 0, ViewUtils3.dpToPx(8.0f), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(String.format(FbApplication.getInstance().getAppString(R.string.evolution_all_upgrade_title), data.getPlayerFullName()));
            if (item.isLastItem()) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        } else {
            // Later rows have no title or link; the last one gets 8dp of padding and no divider,
            // the others zero padding and a divider.
            if (item.isLastItem()) {
                ViewUtils3.setPadding(layoutMain, 0, 0, 0, ViewUtils3.dpToPx(8.0f));
                divider.setVisibility(View.GONE);
            } else {
                ViewUtils3.setPadding(layoutMain, 0, 0, 0, 0);
                divider.setVisibility(View.VISIBLE);
            }
            textTitle.setVisibility(View.GONE);
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        }
        setupHorizontalList();
        // item.getChemData() must be non-null here. Unlike data, it is not checked.
        adapter.setItems(buildUpgradeItems(chain, item.getChemData().getListener()));
        // The evolution's year is handed to the grid helper together with the rewards.
        bindUpgradeGrid(item.getRewards(), data.getYear());
        // Kept only when the caller passes an EvolutionListener; otherwise the value from an
        // earlier bind remains.
        if (clickListener instanceof EvolutionListener) {
            this.listener = (EvolutionListener) clickListener;
        }
    }

    public void trackEvolutionClick(PlayerInformationData evolution) {
        // A null evolution records nothing; otherwise the key flag, full name, computed id and
        // year are sent to the data store with a fixed event code.
        if (evolution == null) return;
        FbApplication.getAppComponent().getDataStore().trackEvent(734, evolution.hasEvolutionKey(), evolution.getPlayerFullName(), evolution.getComputedId(), evolution.getYear());
    }
}
