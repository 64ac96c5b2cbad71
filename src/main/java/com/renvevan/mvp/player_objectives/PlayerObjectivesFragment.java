/*
 * Shows the player objectives list in a vertical RecyclerView fed by a PlayerObjectivesPresenter.
 * The order is fixed: onCreate builds the adapter, onCreateView inflates the layout, binds the
 * views, attaches the presenter and wires the recycler, then applies the theme once. After that,
 * the presenter delivers items through onItemsLoaded and theme refreshes through onRefreshed. The
 * presenter detaches in onDestroy.
 */
package com.renvevan.mvp.player_objectives;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.AppServices;
import app.core.BaseFragment;
import app.core.ItemListAdapter;
import app.core.PlayerObjectiveItem;
import app.core.PlayerObjectivesPresenter;
import app.core.ResultListener;
import app.core.ScreenEvent;
import app.core.ThemeUtils2;

public class PlayerObjectivesFragment extends BaseFragment implements ResultListener
{
	/**
	 * Created with the fragment and returned as the tracker, so the same instance receives
	 * attachView, detachView and tracking calls.
	 */
	private PlayerObjectivesPresenter presenter = new PlayerObjectivesPresenter();

	@Bind(R.id.recycler) RecyclerView recycler;
	@Bind(R.id.layout_main) ViewGroup layoutMain;

	private ItemListAdapter adapter;

	/**
	 * The adapter must already exist, which holds because onCreate runs before onCreateView. The
	 * item animator is removed so that full refreshes redraw rows without change animations.
	 */
	private void setupRecycler()
	{
		recycler.setAdapter(adapter);
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recycler.setNestedScrollingEnabled(false);
		recycler.setItemAnimator(null);
	}

	@Override
	public boolean isTrackingEnabled()
	{
		return true;
	}

	@Override
	public PlayerObjectivesPresenter getTracker()
	{
		return presenter;
	}

	@Override
	public void onItemsLoaded(List<PlayerObjectiveItem> items)
	{
		// A null list leaves the items already shown in place.
		if (items != null)
		{
			adapter.setItems(items);
		}
	}

	@Override
	public void onRefreshed()
	{
		// Chooses the light or dark background colour for the main layout, then rebinds every row
		// so the rows pick up the current theme.
		ThemeUtils2.applyBackground(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
		adapter.notifyDataSetChanged();
	}

	@Override
	public String getTitle2()
	{
		// This fixed string names the screen event registered in onCreate, while getPageName
		// returns the localized title.
		return "Player Objectives";
	}

	@Override
	public String getPageName()
	{
		return FbApplication.getDataController().getString(R.string.player_all_objectives_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppServices.register(new ScreenEvent(getTitle2()));
		adapter = new ItemListAdapter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_player_objectives, container, false);
		// Binding has to come before setupRecycler and onRefreshed, because recycler and
		// layoutMain stay null until ButterKnife sets them.
		ButterKnife.bind(this,view);
		presenter.attachView(this);
		setupRecycler();
		onRefreshed();
		return view;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		presenter.detachView();
	}
}
