/*
 * Shows the evolutions available for one player card in a three-column grid. The player id, year
 * and card position travel in the fragment arguments and are read back on demand. onCreate builds
 * the adapter before onCreateView binds views, sets up the header and grid, attaches the presenter
 * and asks it to load evolutions. The presenter answers through setPlayers, which fills the
 * adapter and picks between the empty-state text and the revert or builder buttons. The presenter
 * is detached in onDestroyView, pairing with the attach in onCreateView.
 */
package com.renvevan.mvp.builder.evolutions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.BuilderPlayerEvolutionsPresenter;
import app.core.BuilderPlayerEvolutionsView;
import app.core.Countable;
import app.core.EvolutionPlayersItemListener;
import app.core.EvolutionViewHelper;
import app.core.RenvevanUrls;
import app.core.ItemListAdapter;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class BuilderPlayerEvolutionsFragment extends BaseFragment implements BuilderPlayerEvolutionsView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.layout_revert_to_base_player)
    ViewGroup layoutRevertToBasePlayer;
    @Bind(R.id.layout_evolution_builder)
    ViewGroup layoutEvolutionBuilder;

    private ItemListAdapter adapter;

    /**
     * The three values are stored as strings under private keys; a null argument is stored as null
     * and read back as null.
     */
    public static BuilderPlayerEvolutionsFragment newInstance(String playerId, String year, String cardPosition) {

        Bundle args = new Bundle();
        args.putString(BuilderPlayerEvolutionsFragment.PLAYER_ID_KEY, playerId);
        args.putString(BuilderPlayerEvolutionsFragment.YEAR_KEY, year);
        args.putString(BuilderPlayerEvolutionsFragment.CARD_POSITION_KEY, cardPosition);
        BuilderPlayerEvolutionsFragment fragment = new BuilderPlayerEvolutionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String PLAYER_ID_KEY = "BuilderPlayerEvolutionsFragment.player.id.key";
    private static final String YEAR_KEY = "BuilderPlayerEvolutionsFragment.year.key";
    private static final String CARD_POSITION_KEY = "BuilderPlayerEvolutionsFragment.card.position.key";
    @Getter
    BuilderPlayerEvolutionsPresenter presenter = new BuilderPlayerEvolutionsPresenter();

    /**
     * adapter must already exist here, which holds because onCreate runs before onCreateView.
     */
    private void setupRecyclerView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * The builder entry stays visible only when the argument year matches the app's current
     * version; a missing year is passed as null to the match check.
     */
    private void setupHeader() {
        // hide evolution builder
        if (!ViewUtils3.isYearMatching(readYear(), RenvevanUrls.getVersion())) {
            layoutEvolutionBuilder.setVisibility(View.GONE);
        }

        textTitle.setText(FbApplication.getDataController().getStringResource(R.string.builder_player_evolutions));
    }

    /**
     * Returns null both when there are no arguments and when the key was never set.
     */
    private String getCardPositionKey() {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(CARD_POSITION_KEY)) {
            return null;
        }
        return bundle.getString(CARD_POSITION_KEY);
    }

    private String readPlayerId() {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(PLAYER_ID_KEY)) {
            return null;
        }
        return bundle.getString(PLAYER_ID_KEY);
    }

    private String readYear() {
        Bundle bundle = getArguments();
        if (bundle == null || !bundle.containsKey(YEAR_KEY)) {
            return null;
        }
        return bundle.getString(YEAR_KEY);
    }

    /**
     * Hands the same player id and year this screen loaded with to the data store, which opens the
     * builder.
     */
    @OnClick(R.id.layout_evolution_builder)
    void onEvolutionBuilder() {
        FbApplication.getInstance().getDataStore().openEvolutionBuilder(readPlayerId(), readYear());
    }

    @OnClick(R.id.image_back)
    void onBack() {
        // Navigation is skipped quietly when no GlobalActivity instance exists.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }

    @OnClick(R.id.text_revert_to_base_player)
    public void onRevertToBase() {
        presenter.revertToBase();
    }

    @OnClick(R.id.text_title)
    void onTitle() {
        onBack();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public String getPosition() {
        // Reports the card position passed to newInstance, or null when none was given.
        return getCardPositionKey();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance, so it outlives view recreation and is
        // re-attached by setupRecyclerView.
        adapter = new ItemListAdapter(new EvolutionPlayersItemListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View res = inflater.inflate(R.layout.screen_builder_player_evolutions, container, false);
        ButterKnife.bind(this, res);
        setupHeader();
        setupRecyclerView();
        // Attaching after views are bound and before loading means presenter callbacks can touch
        // the views safely.
        presenter.attach(this);
        presenter.loadEvolutions(readPlayerId(), readYear());
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * An empty list only shows the no-data text and leaves the header buttons as setupHeader left
     * them.
     */
    @Override
    public void setPlayers(List<? extends Countable> items) {
        adapter.setItems(items);
        if (!items.isEmpty()) {
            updateButtons(presenter.getPlayer());
            textNoData.setVisibility(View.GONE);
        } else {
            textNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPlayerId() {
        return readPlayerId();
    }

    @Override
    public void goBack() {
        onBack();
    }

    private void updateButtons(PlayerInformationData pd) {
        // The revert option appears only when the presenter has a player and the id is a custom
        // card; then the builder entry is hidden. Otherwise the builder entry is shown again only
        // for a matching year, so a non-matching year keeps the hiding done by setupHeader.
        if (pd != null && EvolutionViewHelper.isCustomCardId(readPlayerId())) {
            layoutRevertToBasePlayer.setVisibility(View.VISIBLE);
            layoutEvolutionBuilder.setVisibility(View.GONE);
        } else {
            layoutRevertToBasePlayer.setVisibility(View.GONE);
            if (ViewUtils3.isYearMatching(readYear(), RenvevanUrls.getVersion())) {
                layoutEvolutionBuilder.setVisibility(View.VISIBLE);
            }
        }
    }
}
