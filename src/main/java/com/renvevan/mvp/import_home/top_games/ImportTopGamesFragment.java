/*
 * Shows a vertical list of ImportTopGamesItem rows with an empty-state label, driven by a
 * SquadListPresenter through the ImportTopGamesView callback. The adapter is made once in onCreate
 * and attached to each new view in onCreateView, which also attaches the presenter. onDestroyView
 * unregisters the presenter, detaches the adapter and unbinds the views. Unlike ImportTopFragment,
 * it reads no arguments.
 */
package com.renvevan.mvp.import_home.top_games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.SquadListPresenter;
import app.core.ImportTopGamesView;
import app.core.ItemListAdapter;
import app.core.ImportTopGamesItem;
import app.core.OpenPlayerClickHandler;

public class ImportTopGamesFragment extends Fragment implements ImportTopGamesView {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_players)
    TextView textNoPlayers;
    private ItemListAdapter adapter;
    private SquadListPresenter presenter = new SquadListPresenter();

    @Override
    public void showPlayers(List<ImportTopGamesItem> players) {
        adapter.setItems(players);
        textNoPlayers.setVisibility(players.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter(new OpenPlayerClickHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_top_games, container, false);
        ButterKnife.bind(this, view);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        // Detaching lets the RecyclerView release the adapter, which the fragment keeps after this
        // view is gone.
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }
}
