/*
 * Shows one category of emojis in a grid inside a fragment. onCreateView inflates the layout,
 * binds the views, attaches the presenter, reads the category and builds the adapter, then posts
 * setupView to run after layout. setupView sizes the grid from the measured width and asks the
 * presenter to load that category. The presenter returns the items through setEmojis, which hands
 * them to the adapter. onDestroyView detaches the presenter and unbinds the views.
 */
package com.renvevan.mvp.common.dialogs.emoji.grid_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.Countable;
import app.core.EmojiGridPresenter;
import app.core.EmojiGridView;
import app.core.ItemListAdapter;
import app.core.PlayerEventHandler;
import app.core.PriceDiffCallback;

public class EmojiGridFragment extends Fragment implements EmojiGridView {
    @Bind(R.id.recycler_grid) protected RecyclerView recyclerGrid;
    private ItemListAdapter adapter;
    private View rootView;
    private EmojiGridPresenter presenter = new EmojiGridPresenter();
    @Getter
    private String category;
    private Integer index = 0;

    private void setupGrid() {
        // The column count is the root width divided by twice the emoji size, rounded down, so
        // 1080px with a 60px emoji gives 1080/120 = 9 columns. GridLayoutManager needs at least 1,
        // so the root must be at least twice the emoji size wide.
        int spanCount = (int) Math.floor(rootView.getMeasuredWidth()/(FbApplication.getDataController().getDimension(R.dimen.emoji_size) * 2f));
        recyclerGrid.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerGrid.setAdapter(adapter);
    }

    private void setupView() {
        setupGrid();
        loadEmojis();
    }

    private void loadEmojis() {
        presenter.loadEmojis(category);
    }

    private void readArguments() {
        Bundle args = getArguments();
        // With no arguments the category stays null and is passed to the presenter as is.
        if(args == null) return;
        category = args.getString("KEY_EMOJI_CATEGORY");
    }

    @Override
    public void setEmojis(List<? extends Countable> items) {
        adapter.setItems(items);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
    savedInstanceState){
        rootView = inflater.inflate(R.layout.screen_emoji_list, container, false);
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);
        readArguments();
        // The adapter is created before the post below, so setupGrid and any later setEmojis call
        // find it set.
        adapter = new ItemListAdapter(new PlayerEventHandler(), new PriceDiffCallback());
        // The width is only measured after layout, so sizing the grid is deferred until then
        // instead of reading it here, where it would still be 0.
        rootView.post(this::setupView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        ButterKnife.unbind(this);
        rootView = null;
    }
}
