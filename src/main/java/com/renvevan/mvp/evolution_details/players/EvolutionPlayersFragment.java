/*
 * Shows the players of one evolution as a vertical list, with spacer headers and, for non-premium
 * users, ad items at fixed places. The evolution id, name and year come from the fragment
 * arguments. onCreateView sets up the recycler and asks the presenter to load the players. The
 * presenter answers through showPlayers, which either fills the adapter or shows an empty state
 * with a builder prompt. updateSelection turns the ad items on or off and locks scrolling for a
 * short time while the list lays itself out again.
 */
package com.renvevan.mvp.evolution_details.players;

import app.core.BaseScreen;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.LockableLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import app.core.BaseFragment;
import app.core.Countable;
import app.core.AdListItem;
import app.core.EvolutionCardData;
import app.core.EvolutionPlayerListItem;
import app.core.EvolutionPlayersItemListener;
import core.EvolutionPlayersPresenter;
import app.core.EvolutionPlayersView;
import app.core.HeaderItem;
import app.core.ItemListAdapter;
import app.core.EvolutionPlayerCards;
import app.core.PremiumUtils;

public class EvolutionPlayersFragment extends BaseFragment implements EvolutionPlayersView {

    private static final String KEY_EVOLUTION_ID = "EvolutionSummaryFragment.key.evolution.id";
    private static final String KEY_EVOLUTION_NAME = "EvolutionSummaryFragment.key.evolution.name";
    private static final String KEY_EVOLUTION_YEAR = "EvolutionSummaryFragment.key.evolution.year";

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recycler;
    @Bind(R.id.image_path_example) ImageView imagePathExample;
    @Bind(R.id.layout_empty) ViewGroup layoutEmpty;
    @Bind(R.id.text_builder_title) TextView textBuilderTitle;

    /**
     * Created once in onCreate and kept when the view is rebuilt. setupRecycler attaches it to
     * each new recycler.
     */
    private ItemListAdapter adapter;
    private LockableLinearLayoutManager layoutManager;
    /**
     * True only when selection was asked for and the user is not premium. New ad items take this
     * value when the list is built.
     */
    private boolean selectionEnabled = false;
    @Getter
    private EvolutionPlayersPresenter presenter = new EvolutionPlayersPresenter();

    public static EvolutionPlayersFragment newInstance(String id, String name, String year) {
        Bundle args = new Bundle();
        args.putString(KEY_EVOLUTION_ID, id);
        args.putString(KEY_EVOLUTION_NAME, name);
        args.putString(KEY_EVOLUTION_YEAR, year);
        EvolutionPlayersFragment fragment = new EvolutionPlayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new EvolutionPlayersItemListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_evolution_players, container, false);
        ButterKnife.bind(this, view);
        setupRecycler();
        // The view is attached before loadPlayers, so the presenter has a view to send its result
        // to.
        presenter.attachView(this);
        presenter.loadPlayers(getEvolutionId(), getEvolutionYear());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public boolean isTopLevelScreen() {
        return false;
    }

    @Override
    public String getDisplayName() {
        return getEvolutionName();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public BaseScreen getTracker() {
        return presenter;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getEvolutionKey() {
        return getEvolutionId();
    }

    @Override
    public void showPlayers(EvolutionCardData data) {
        // A null result leaves the list as it is. A null or empty player list shows the empty
        // state and a placeholder of header, ad, header.
        if (data == null) {
            return;
        }

        if (data.getPlayers() == null || data.getPlayers().isEmpty()) {
            showEmptyState();
            adapter.setItems(buildPlaceholderItems());
        } else {
            adapter.setItems(buildItems(data.getPlayers()));
        }
    }

    @Override
    public void showLoading() {

    }

    private void setupRecycler() {
        layoutManager = new LockableLinearLayoutManager(FbApplication.getInstance());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.text_builder)
    void onBuilder() {
        FbApplication.getInstance().getDataStore().openBuilder();
    }

    public void updateSelection(boolean selection) {
        // Premium users never get enabled ad items, whatever value is passed in.
        selectionEnabled = selection && !PremiumUtils.isPremiumUser();
        // The view work is skipped while the recycler or the adapter is missing, for example
        // before the view is bound.
        if (adapter != null && recycler != null) {
            if (!PremiumUtils.isPremiumUser()) {
                // Scrolling is locked while the changed ad items are bound again. It is unlocked
                // on the next global layout by a listener that then removes itself, so it runs
                // once. It is unlocked again by adjustLayout 300 ms later.
                layoutManager.lockScrolling();
                recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (layoutManager != null) {
                            layoutManager.unlockScrolling();
                        }
                        recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }

            // Only AdListItem entries change. Each one gets the new state, and its own index is
            // bound again.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    ((AdListItem) adapter.getItem(i)).setEnabled(selectionEnabled);
                    adapter.notifyItemChanged(i);
                }
            }

            recycler.postDelayed(this::adjustLayout, 300);
        }
    }

    private void adjustLayout() {
        if (layoutManager != null) {
            layoutManager.unlockScrolling();
        }
    }

    private List<Countable> buildItems(List<EvolutionPlayerCards> players) {
        List<Countable> items = new ArrayList<>();

        if (players != null) {
            items.add(new HeaderItem(8));
            // At most 26 players are listed. Each player becomes an item whose primary and
            // secondary data are the same card and whose position value is 291. A last item with
            // no data and the view-all flag set ends the list.
            for (int i = 0; i < players.size() && i < 26; i++) {
                items.add(new EvolutionPlayerListItem(players.get(i), players.get(i), 291, false, getEvolutionYear()));
            }
            items.add(new EvolutionPlayerListItem(null, null, -1, true, getEvolutionYear()));

            // Ad blocks at fixed positions for non-premium users
            if (!PremiumUtils.isPremiumUser() && items.size() > 3) {
                // Adding header, ad and header at the same index in reverse order leaves them in
                // the list as header, ad, header. The rows after them move down.
                items.add(3, new HeaderItem(8));
                items.add(3, new AdListItem(selectionEnabled, 0));
                items.add(3, new HeaderItem(8));
            }

            // Each later check uses the size after the earlier inserts. Example with 5 players:
            // header, five players and view-all make 7 items. The first block goes in at 3, giving
            // 10. The second block goes in at 9, just before view-all, giving 13. 13 is not above
            // 15, so there is no third ad.
            if (!PremiumUtils.isPremiumUser() && items.size() > 9) {
                items.add(9, new HeaderItem(8));
                items.add(9, new AdListItem(selectionEnabled, 1));
                items.add(9, new HeaderItem(8));
            }

            if (!PremiumUtils.isPremiumUser() && items.size() > 15) {
                items.add(15, new HeaderItem(8));
                items.add(15, new AdListItem(selectionEnabled, 2));
                items.add(15, new HeaderItem(8));
            }
        }
        return items;
    }

    private List<Countable> buildPlaceholderItems() {
        // Used for the empty state. It holds one ad item between two headers and is added whatever
        // the premium status.
        List<Countable> items = new ArrayList<>();
        items.add(new HeaderItem(8));
        items.add(new AdListItem(selectionEnabled, 0));
        items.add(new HeaderItem(8));
        return items;
    }

    private void showEmptyState() {
        layoutEmpty.setVisibility(View.VISIBLE);
        // The prompt text is the builder title string, formatted with the evolution name.
        imagePathExample.setImageBitmap(FbApplication.getDataController().getBitmap("empty_evo_path_example"));
        textBuilderTitle.setText(String.format(FbApplication.getDataController().getString(R.string.evo_empty_no_players_builder_title), getEvolutionName()));
    }

    /**
     * Returns null when no arguments were set. The name and year getters work the same way.
     */
    public String getEvolutionId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_ID);
        }
        return null;
    }

    public String getEvolutionName() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_NAME);
        }
        return null;
    }

    public String getEvolutionYear() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getString(KEY_EVOLUTION_YEAR);
        }
        return null;
    }
}
