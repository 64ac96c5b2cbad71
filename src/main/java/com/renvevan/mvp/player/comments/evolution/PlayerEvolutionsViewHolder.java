/*
 * Renders one row of a player's evolution list. The row holds a horizontal strip of consecutive
 * upgrade steps, a grid of up to six rewards with a view-all link, and a header whose title,
 * margins, divider and all-paths link depend on the row's position. bind reads the row data, lays
 * out the header, refills the reused recycler adapter and then fills the reward grid. The player
 * it stores is the one onAllPaths later opens the paths screen for. Taps leave through EventPoster
 * events and the app navigator.
 */
package com.renvevan.mvp.player.comments.evolution;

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

import java.util.ArrayList;
import java.util.List;

import app.core.AnalyticsEvent;
import app.core.BaseViewHolder;
import app.core.EvolutionListener;
import app.core.PlayerEvolutionsListItem;
import com.renvevan.EventPoster;
import app.core.PlayerInformationData;
import app.core.ItemClickListener;
import app.core.EvolutionUpgradesEvent;
import app.core.ItemListAdapter;
import app.core.EvolutionViewHelper;
import app.core.PlayerEvolutionItem;
import app.core.EvolutionRowsClickListener;
import app.core.EvolutionReward;
import core.ViewUtils;

public class PlayerEvolutionsViewHolder extends BaseViewHolder<PlayerEvolutionsListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_horizontal)
    RecyclerView recyclerHorizontal;
    @Bind(R.id.grid_upgrades)
    GridLayout gridUpgrades;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_all_paths)
    TextView textAllPaths;
    @Bind(R.id.image_arrow_all_paths)
    ImageView imageAllPaths;
    @Bind(R.id.text_all_upgrades)
    TextView textAllUpgrades;

    /**
     * Created on the first bind and kept for later binds; each rebind clears it before the new
     * items are set.
     */
    private ItemListAdapter adapter;

    private LinearLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Player the all-paths tap opens; overwritten on every bind, including with null.
     */
    private PlayerInformationData selectedPlayer;

    /**
     * Set only when the click listener passed to bind also implements EvolutionListener; otherwise
     * it keeps its earlier value.
     */
    private EvolutionListener listener;

    public PlayerEvolutionsViewHolder(View itemView) {
        super(itemView);
        // Fills the view fields, which bind and every helper below dereference, so this must run
        // before any bind.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PlayerEvolutionsListItem data, int position, ItemClickListener listener) {
        PlayerInformationData initialPlayer = data.getMaxLimit();
        List<PlayerInformationData> upgrades = data.getChain();
        // Assigned before the null check, so a row without a max-limit player also clears the
        // player from a previous bind, and onAllPaths then does nothing.
        this.selectedPlayer = initialPlayer;
        if (initialPlayer == null) return;
        // The first row gets an 8dp top margin, the best-upgrade title and no divider; its
        // all-paths link and arrow show only when the list is not on a separate screen.
        if (position == 0) {
            ViewUtils.setMargins(layoutMain, 0, ViewUtils.dpToPx(8.0F), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(FbApplication.getInstance().getStringResource(R.string.evolution_best_upgrade_title));
            divider.setVisibility(View.GONE);
            if (data.isForSeparateScreen()) {
                textAllPaths.setVisibility(View.GONE);
                imageAllPaths.setVisibility(View.GONE);
            } else {
                textAllPaths.setVisibility(View.VISIBLE);
                imageAllPaths.setVisibility(View.VISIBLE);
            }
        } else if (position == 1) {
            ViewUtils.setMargins(layoutMain, 0, ViewUtils.dpToPx(8.0F), 0, 0);
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_all_upgrade_title), initialPlayer.getPlayerFullName()));
            if (!data.isLastItem()) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        } else {
            // Later rows have no title; the last one gets an 8dp bottom margin in place of a
            // divider, and the others get zero margins and a divider.
            if (data.isLastItem()) {
                ViewUtils.setMargins(layoutMain, 0, 0, 0, ViewUtils.dpToPx(8.0F));
                divider.setVisibility(View.GONE);
            } else {
                ViewUtils.setMargins(layoutMain, 0, 0, 0, 0);
                divider.setVisibility(View.VISIBLE);
            }
            textTitle.setVisibility(View.GONE);
            textAllPaths.setVisibility(View.GONE);
            imageAllPaths.setVisibility(View.GONE);
        }

        // setupRecycler creates or clears the adapter, so it must run before setItems or the new
        // items would be added to stale ones.
        setupRecycler();
        adapter.setItems(buildUpgradeItems(upgrades));
        bindUpgradeList(data.getRewards(), initialPlayer.getYear());
        if (listener instanceof EvolutionListener) {
            this.listener = (EvolutionListener) listener;
        }
    }

    private void bindUpgradeList(List<EvolutionReward> upgrades, String year) {
        // With a null reward list, the count text, click handler and grid keep whatever an earlier
        // bind set.
        if (upgrades == null) return;
        textAllUpgrades.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_view_all), upgrades.size()));
        // The handler captures this bind's full list, replacing the one from any earlier bind.
        textAllUpgrades.setOnClickListener(v -> onViewAllUpgrades(upgrades, v));
        // The grid shows at most the first six upgrades
        ArrayList<EvolutionReward> shown = new ArrayList<>();
        // With 9 rewards the link reads with 9 and the grid gets the first 6; with 4 rewards the
        // grid gets all 4.
        for (int i = 0; i < 6; i++) {
            if (upgrades.size() > i) {
                shown.add(upgrades.get(i));
            }
        }

        EvolutionViewHelper.populateUpgrades(gridUpgrades, shown, year);
    }

    private static void onViewAllUpgrades(List<EvolutionReward> upgrades, View v) {
        EventPoster.post(new AnalyticsEvent("Evolutions_details_summary_upgrades"));
        // The event carries the whole reward list, not just the six shown in the grid.
        EventPoster.post(new EvolutionUpgradesEvent(upgrades));
    }

    /**
     * Pairs each step with the one before it. For the chain [A, B, C] the items are (null, A, not
     * last), (A, B, not last) and (B, C, last); a null or empty chain gives an empty list.
     */
    private List<PlayerEvolutionItem> buildUpgradeItems(List<PlayerInformationData> upgrades) {
        List<PlayerEvolutionItem> result = new ArrayList<>();
        if (upgrades == null) return result;
        for (int i = 0; i < upgrades.size(); i++) {
            boolean isLast = i == upgrades.size() - 1;
            if (i == 0) {
                result.add(new PlayerEvolutionItem(null, upgrades.get(i), isLast, null));
            } else {
                result.add(new PlayerEvolutionItem(upgrades.get(i - 1), upgrades.get(i), isLast, null));
            }
        }
        return result;
    }

    /**
     * Reuses the adapter and layout manager across binds and attaches both to the RecyclerView
     * each time.
     */
    private void setupRecycler() {
        if (adapter == null) {
            adapter = new ItemListAdapter(new EvolutionRowsClickListener());
        } else {
            adapter.clearItems();
        }
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(recyclerHorizontal.getContext(), LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerHorizontal.setLayoutManager(layoutManager);
        recyclerHorizontal.setAdapter(adapter);
        // Added only once per holder, so repeated binds do not stack scroll listeners on the same
        // RecyclerView.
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

    @OnClick(R.id.layout_all_paths)
    void onAllPaths() {
        openEvolutionPaths(selectedPlayer);
    }

    /**
     * Opens the paths screen using the player's full name, id and resource id; a null player is
     * ignored.
     */
    public void openEvolutionPaths(PlayerInformationData initialPlayer) {
        if (initialPlayer == null) return;
        FbApplication.getAppComponent().getNavigator().showEvolutionPaths(initialPlayer.getPlayerFullName(), initialPlayer.getPlayerId(), initialPlayer.getResourceId());
    }
}
