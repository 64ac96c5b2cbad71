/*
 * Shows a player's evolution paths or upgrades in a vertical list. newInstance packs type, evo
 * flag, player name, id and year into the arguments, and the private getters read them back with a
 * default when a key is missing. onCreate posts a screen event and creates the adapter.
 * onCreateView then binds views, attaches the presenter and, by type, asks it to load evolutions
 * or upgrades, which come back through showItems. onDestroy detaches the presenter again.
 */
package com.renvevan.mvp.player.evolution_all_paths;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.List;
import java.util.Locale;

import app.core.AdListItem;
import app.core.AppServices;
import app.core.BaseFragment;
import app.core.Countable;
import core.EvolutionActionListener;
import core.EvolutionsPathsPresenter;
import core.EvolutionsPathsView;
import app.core.ItemListAdapter;
import app.core.ScreenEvent;
import app.core.TrackCommonEvent;

public class PlayerEvolutionsAllPathsFragment extends BaseFragment implements EvolutionsPathsView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_title)
    TextView textTitle;
    private ItemListAdapter adapter;

    /**
     * Created with the fragment and also handed out by getTracker; attachView in onCreateView and
     * detachView in onDestroy bracket the time it may call back into this view.
     */
    private final EvolutionsPathsPresenter presenter = new EvolutionsPathsPresenter();

    @Nullable
    private String getPlayerId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PlayerEvolutionsFragmentNew.player.id.key")) {
                return arguments.getString("PlayerEvolutionsFragmentNew.player.id.key");
            }
        }
        return null;
    }

    @Nullable
    private String getPlayerName() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PlayerEvolutionsFragmentNew.player.name.key")) {
                return arguments.getString("PlayerEvolutionsFragmentNew.player.name.key");
            }
        }
        return null;
    }

    /**
     * Relies on onCreate having already created adapter, since onCreateView calls this after
     * onCreate has run.
     */
    private void setupRecycler() {
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean isEvo() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PlayerEvolutionsFragmentNew.is.evo.key")) {
                return arguments.getBoolean("PlayerEvolutionsFragmentNew.is.evo.key");
            }
        }
        return false;
    }

    /**
     * Every key shares the PlayerEvolutionsFragmentNew prefix that the getters read. A null name
     * or id is still stored under its key, so the getter returns null; a null name makes
     * getPageName fall back to the generic title.
     */
    public static PlayerEvolutionsAllPathsFragment newInstance(int type,
                                                               boolean isEvoKey,
                                                               String playerName,
                                                               String playerId, String year) {
        Bundle bundle = new Bundle();
        bundle.putInt("PlayerEvolutionsFragmentNew.type.key", type);
        bundle.putBoolean("PlayerEvolutionsFragmentNew.is.evo.key", isEvoKey);
        bundle.putString("PlayerEvolutionsFragmentNew.player.name.key", playerName);
        bundle.putString("PlayerEvolutionsFragmentNew.player.id.key", playerId);
        bundle.putString("PlayerEvolutionsFragmentNew.year.key", year);
        PlayerEvolutionsAllPathsFragment fragment = new PlayerEvolutionsAllPathsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Falls back to 734 when no type argument exists, which makes the fragment act as the
     * evolutions screen: getScreenName returns its name and onCreateView calls loadEvolutions.
     */
    @Override
    public int getType() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PlayerEvolutionsFragmentNew.type.key")) {
                return arguments.getInt("PlayerEvolutionsFragmentNew.type.key");
            }
        }
        return 734;
    }

    @Override
    public EvolutionsPathsPresenter getTracker() {
        return presenter;
    }

    @Override
    public void showItems(List<Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public String getYear() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("PlayerEvolutionsFragmentNew.year.key")) {
                return arguments.getString("PlayerEvolutionsFragmentNew.year.key");
            }
        }
        return null;
    }

    /**
     * Only type 734 has a screen name; any other type yields null, which onCreate passes into its
     * ScreenEvent as is.
     */
    @Override
    public String getScreenName() {
        if (getType() == 734) {
            return "Evolutions Player Screen";
        }
        return null;
    }

    @Override
    public void navigateBack() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().navigateUp();
        }
    }


    /**
     * With a name, for example "Messi", the player_evolutions_title string is formatted with it in
     * Locale.ENGLISH; without one the plain player_evolutions string is used.
     */
    @Override
    public String getPageName() {
        if (getPlayerName() != null) {
            return String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.player_evolutions_title), getPlayerName());
        }
        return FbApplication.getDataController().getString(R.string.player_evolutions);
    }

    @OnClick(R.id.image_back)
    void onBack() {
        navigateBack();
    }

    /**
     * Runs before onCreateView, so the adapter exists by the time setupRecycler attaches it. Type
     * 928 also records an upgrade-details tracking event.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices.register(new ScreenEvent(getScreenName()));
        adapter = new ItemListAdapter(new EvolutionActionListener());
        if (getType() == 928) {
            AppServices.register(new TrackCommonEvent("MyEvo_upgrade_details"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        View view = layoutInflater.inflate(R.layout.screen_player_evolutions_new, viewGroup, false);
        // Views must be bound before textTitle and recycler are used on the next lines.
        ButterKnife.bind(this, view);
        textTitle.setText(getPageName());
        setupRecycler();
        // Attached before either load call so the presenter already has a view to deliver results
        // to through showItems. A type other than 734 or 928 loads nothing and leaves the list
        // empty.
        presenter.attachView(this);
        if (getType() == 734) {
            presenter.loadEvolutions(getPlayerId(), getYear());
        } else if (getType() == 928) {
            presenter.loadUpgrades(isEvo(), getPlayerId(), getYear());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view that onCreateView attached.
        presenter.detachView();
    }

    /**
     * Rebinds only the rows whose item is an AdListItem and leaves every other row as it is; does
     * nothing when the adapter has not been created yet.
     */
    @Override
    public void refreshAdItems() {
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof AdListItem) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }


}
