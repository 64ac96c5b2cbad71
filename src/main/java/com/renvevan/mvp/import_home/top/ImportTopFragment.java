/*
 * Shows a three-column grid of player items with an empty-state label, fed by an
 * ImportTopPresenter through the showPlayers callback of ImportTopView. onCreate reads the type
 * argument and builds the adapter once. onCreateView binds the views, installs that adapter and
 * attaches the presenter, and onDestroyView undoes these steps. Because the adapter is made in
 * onCreate, a recreated view reuses the same adapter.
 */
package com.renvevan.mvp.import_home.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.ImportTopPresenter;
import app.core.ImportTopView;
import app.core.ItemListAdapter;
import app.core.ImportTopPlayerListItem;
import app.core.OpenPlayerClickHandler;

public class ImportTopFragment extends Fragment implements ImportTopView {

    @Getter
    private int type;

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_players)
    TextView textNoPlayers;
    private ItemListAdapter adapter;
    private ImportTopPresenter presenter = new ImportTopPresenter();

    @Override
    public void showPlayers(List<ImportTopPlayerListItem> players) {
        adapter.setItems(players);
        textNoPlayers.setVisibility(players.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("IMPORT_TOP_PARAM_TYPE");
        }
        adapter = new ItemListAdapter(new OpenPlayerClickHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_top, container, false);
        ButterKnife.bind(this, view);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterScreen();
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }
}
