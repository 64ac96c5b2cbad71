/*
 * Shows one player's evolutions as a vertical list. newInstance stores the player name, data id
 * and year in the fragment arguments, and the getters read them back later. onCreate posts a
 * screen event and builds the list adapter. onCreateView binds the layout, sets the title, wires
 * the recycler, attaches this view to the presenter and asks it to load evolutions for the stored
 * id and year. The presenter answers through showEvolutions, and onDestroy detaches the view
 * again.
 */
package com.renvevan.mvp.player.evolution_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import x.EventDispatcher;
import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.ScreenEvent;
import com.renvevan.mvp.activity.GlobalActivity;
import app.core.BaseFragment;
import app.core.ItemListAdapter;
import app.core.ListItem;
import com.renvevan.utils.PlayerCardUtils;

import java.util.List;
import java.util.Locale;
import com.renvevan.mvp.player.evolutions.PlayerEvolutionsPresenter;

public class PlayerEvolutionsFragmentNew extends BaseFragment implements PlayerEvolutionsView {
    /**
     * These argument keys are shared by newInstance, which writes them, and by the three getters,
     * which read them.
     */
    private static final String PLAYER_DATA_ID_KEY = "PlayerEvolutionsFragmentNew.player.id.key";
    private static final String PLAYER_NAME_KEY = "PlayerEvolutionsFragmentNew.player.name.key";
    private static final String YEAR_KEY = "PlayerEvolutionsFragmentNew.year.key";

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.recycler) RecyclerView recycler;
    private ItemListAdapter adapter;

    private final PlayerEvolutionsPresenter presenter = new PlayerEvolutionsPresenter();

    /**
     * Returns null when there are no arguments or the key was never stored. The name and year
     * getters below behave the same way.
     */
    private String getPlayerId() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(PLAYER_DATA_ID_KEY)) {
            return args.getString(PLAYER_DATA_ID_KEY);
        }
        return null;
    }

    private String getPlayerName() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(PLAYER_NAME_KEY)) {
            return args.getString(PLAYER_NAME_KEY);
        }
        return null;
    }

    private String getYear() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(YEAR_KEY)) {
            return args.getString(YEAR_KEY);
        }
        return null;
    }

    /**
     * Needs the bound recycler and the adapter from onCreate, so it may only run after
     * ButterKnife.bind in onCreateView.
     */
    private void setupRecycler() {
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Every value may be null. A null name makes getPageName fall back to the generic title, and a
     * null id or year is passed to loadEvolutions unchanged.
     */
    public static PlayerEvolutionsFragmentNew newInstance(String playerName, String playerDataId, String year) {
        Bundle bundle = new Bundle();
        bundle.putString(PLAYER_NAME_KEY, playerName);
        bundle.putString(PLAYER_DATA_ID_KEY, playerDataId);
        bundle.putString(YEAR_KEY, year);

        PlayerEvolutionsFragmentNew fragment = new PlayerEvolutionsFragmentNew();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Called by the presenter. Relies on the adapter created in onCreate, and replaces the list
     * contents with the given items.
     */
    @Override
    public void showEvolutions(List<ListItem> items) {
        adapter.setItems(items);
    }

    /**
     * With a name such as "Ann", the title resource is formatted with "Ann" in the English locale.
     * Without a name, the plain evolutions title is used instead.
     */
    @Override
    public String getPageName() {
        if (getPlayerName() != null) {
            return String.format(Locale.ENGLISH, FbApplication.getInstance().getStringResource(R.string.player_evolutions_title), getPlayerName());
        }
        return FbApplication.getInstance().getStringResource(R.string.player_evolutions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventDispatcher.post(new ScreenEvent(getScreenName()));
        // PlayerEvolutionsListener receives the clicks on list items. The adapter is created here,
        // before onCreateView, so setupRecycler and showEvolutions always find it.
        adapter = new ItemListAdapter(new PlayerEvolutionsListener());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.screen_player_evolutions_new, container, false);
        // Binding has to happen before setupRecycler, because the recycler field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        GlobalActivity.getInstance().setScreenTitle(getScreenTitle());
        setupRecycler();
        PlayerCardUtils.attachRecyclerToPresenter(recycler, presenter);

        // The view is attached before loading starts, so results delivered by the presenter
        // already have a view to reach.
        presenter.attachView(this);
        presenter.loadEvolutions(getPlayerId(), getYear());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView from onCreateView, so the presenter stops calling this fragment
        // once it is destroyed.
        presenter.detachView();
    }

    @Override
    public PlayerEvolutionsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Evolutions Player Screen";
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }
}
