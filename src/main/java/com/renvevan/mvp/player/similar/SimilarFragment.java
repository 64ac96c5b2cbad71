/*
 * Shows a chosen player's card and six base stats above a three-column grid of similar players,
 * ads and headers, with a no-data message when the grid holds no player items. onCreate builds the
 * adapter, and onCreateView binds the views, sets up the grid, then attaches and starts the
 * presenter. The presenter calls back through showPlayer and showSimilarPlayers. Tapping a player
 * in the grid passes its id and year to the data store's search. Resume and pause set a flag the
 * presenter reads through isActive, and ad items are enabled or disabled from the fragment's
 * visibility hint.
 */
package com.renvevan.mvp.player.similar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;

import app.core.AdListItem;
import app.core.BaseFragment;
import app.core.ChemistryHelper;
import app.core.Countable;
import app.core.HeaderItem;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.AppServices;
import app.core.PlayerInformationData;
import app.core.Stats;
import app.core.RatingColors;
import app.core.ScreenEvent;
import app.core.SimilarPlayerItem;
import app.core.SimilarPresenter;
import app.core.SimilarView;
import app.core.ViewUtils3;

public class SimilarFragment extends BaseFragment implements SimilarView {

    /**
     * Span width given to ads and headers. It must match the 3 columns passed to the
     * GridLayoutManager in setupRecycler, or full-span items will not fill exactly one row.
     */
    private static int itemSpanCount = 3;
    @Bind(R.id.recycler) RecyclerView recycler;
    @Bind(R.id.view_player) GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_pac_label) TextView textPacLabel;
    @Bind(R.id.text_pac_value) TextView textPacValue;
    @Bind(R.id.text_sho_label) TextView textShoLabel;
    @Bind(R.id.text_sho_value) TextView textShoValue;
    @Bind(R.id.text_pas_label) TextView textPasLabel;
    @Bind(R.id.text_pas_value) TextView textPasValue;
    @Bind(R.id.text_dri_value) TextView textDriValue;
    @Bind(R.id.text_dri_label) TextView textDriLabel;
    @Bind(R.id.text_def_value) TextView textDefValue;
    @Bind(R.id.text_def_label) TextView textDefLabel;
    @Bind(R.id.text_phy_value) TextView textPhyValue;
    @Bind(R.id.text_phy_label) TextView textPhyLabel;
    @Bind(R.id.text_no_data) TextView textNoData;

    private SimilarPresenter presenter = new SimilarPresenter();
    private ItemListAdapter adapter;
    /**
     * Set in onResume and cleared in onPause, so isActive reports true only while the fragment is
     * resumed.
     */
    private boolean visible = false;

    /**
     * Counts only similar-player items, so a list holding just headers or ads counts as 0, and a
     * null list also counts as 0.
     */
    private int countSimilarItems(List<Countable> items) {
        int result = 0;
        if (items == null) {
            return result;
        }
        for (Countable i : items) {
            if (i instanceof SimilarPlayerItem) {
                result++;
            }
        }
        return result;
    }

    /**
     * Uses the adapter built in onCreate and the recycler bound in onCreateView, so it can only
     * run after both of those steps.
     */
    private void setupRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        // ads and headers take the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: for a list of one header followed by three players, position 0 spans
                // all 3 columns, and positions 1 to 3 share the next row with one span each.
                if (isFullSpanItem(position)) {
                    return getFullSpanSize();
                }

                return 1;
            }
        });
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
    }

    private boolean isFullSpanItem(int position) {
        // A position at or past the end of the adapter is treated as a one-span item instead of
        // being read from the adapter.
        if (adapter.getItemCount() <= position) {
            return false;
        }
        return adapter.getItem(position) instanceof AdListItem || adapter.getItem(position) instanceof HeaderItem;
    }

    private static int getFullSpanSize() {
        return itemSpanCount;
    }

    @Override
    public String getTitle2() {
        // Fixed name sent with the screen event in onCreate, unlike getPageName, which reads a
        // string resource.
        return "Similar Players";
    }

    @Override
    public String getPageName() {
        return FbApplication.getDataController().getString(R.string.similar_players_title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getTitle2()));
        // The adapter is created here, before onCreateView, because setupRecycler attaches it to
        // the grid. Clicks on anything other than player data are ignored, while a player click
        // hands its computed id and year to the data store's onSearchChanged.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof PlayerInformationData) {
                    PlayerInformationData data = (PlayerInformationData) item;
                    FbApplication.getInstance().getDataStore().onSearchChanged(data.getComputedId(), data.getYear());
                }
            }
        });
    }

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.screen_similar_players, container, false);
        // Views must be bound before setupRecycler touches recycler. The presenter is attached and
        // started last so that any calls it makes back into this view find bound views and a ready
        // adapter.
        ButterKnife.bind(this, root);

        setupRecycler();

        presenter.attach(this);
        presenter.start();

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter started in onCreateView is stopped only here, when the fragment itself is
        // destroyed.
        presenter.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

    @Override public boolean isTrackingEnabled() {
        return true;
    }

    @Override public SimilarPresenter getTracker() {
        return presenter;
    }

    /**
     * Walks every adapter item and enables each ad while the fragment is user-visible, disabling
     * it otherwise. It notifies the adapter for each ad position it touches, so only those rows
     * redraw.
     */
    private void updateItemVisibility() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof AdListItem) {
                AdListItem item = (AdListItem) adapter.getItem(i);
                item.setEnabled(getUserVisibleHint());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void updateVisibility() {
        // Only the top fragment updates its ads. Posting to the recycler runs the loop later, from
        // the view's message queue, rather than during this call.
        if (!isTopFragment()) {
            return;
        }
        recycler.post(this::updateItemVisibility);
    }

    @Override
    public void showPlayer(PlayerInformationData player) {
        // A null player leaves whatever card and stats were shown before.
        if (player == null) {
            return;
        }

        ViewUtils3.bindPlayerCard(playerCard, player);
        bindPlayerStats(player);
    }

    @Override
    public boolean isActive() {
        return visible;
    }

    @Override
    public void showSimilarPlayers(List<Countable> items) {
        // The no-data text appears when the list has no player items, even if it still holds
        // headers or ads.
        adapter.setItems(items);

        if (countSimilarItems(items) == 0) {
            textNoData.setVisibility(View.VISIBLE);
        } else {
            textNoData.setVisibility(View.GONE);
        }
    }

    private void bindPlayerStats(PlayerInformationData player) {
        // Each of the six rows gets a label mapped through toBasePosition and a colored value. The
        // last row, shown in the phy views, takes the heading label and heading value.
        final Stats baseChemStats = ChemistryHelper.getBaseChemStats(player);

        textPacLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getPaceLabel()));
        setStatValue(textPacValue, baseChemStats.getPaceValue());

        textShoLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getShootingLabel()));
        setStatValue(textShoValue, baseChemStats.getShootingValue());

        textPasLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getPassingLabel()));
        setStatValue(textPasValue, baseChemStats.getPassingValue());

        textDriLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getDribblingLabel()));
        setStatValue(textDriValue, baseChemStats.getDribblingValue());

        textDefLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getDefendingLabel()));
        setStatValue(textDefValue, baseChemStats.getDefendingValue());

        textPhyLabel.setText(ChemistryHelper.toBasePosition(baseChemStats.getHeadingLabel()));
        setStatValue(textPhyValue, baseChemStats.getHeadingValue());
    }

    /**
     * The parsed rating picks both the text color and the background, so the value string must be
     * something parseRating can read.
     */
    private void setStatValue(TextView view, String value) {
        view.setText(value);
        view.setTextColor(FbApplication.getDataController()
                .resolveColor(RatingColors.ratingTextColor(Integer.valueOf(ViewUtils3.parseRating(value)))));
        Drawable bg = FbApplication.getDataController()
                .resolveDrawable(RatingColors.ratingBackground(ViewUtils3.parseRating(value)));
        view.setBackground(bg);
    }

}
