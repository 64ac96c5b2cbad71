/*
 * Shows the milestones list in a recycler view and refreshes it when the presenter signals
 * completion. onCreateView inflates the layout, binds the views, attaches the fragment to the
 * presenter and then builds the adapter. onDestroyView unregisters from the presenter before the
 * views are unbound.
 */
package com.renvevan.mvp.objectives.milestones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.CompletionListener2;
import app.core.ItemListAdapter;
import app.core.SquadDetailsFragment;

public class ObjectivesMilestonesFragment extends Fragment implements CompletionListener2 {
	
	
	@Bind(R.id.recycler) RecyclerView recycler;
	private ItemListAdapter adapter;
	/**
	 * One presenter is created with the fragment and kept for as long as the fragment lives,
	 * across view recreations.
	 */
	private SquadDetailsFragment presenter = new SquadDetailsFragment();


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_objectives_milestones, container, false);
		ButterKnife.bind(this, view);
		// The fragment is passed as the presenter's view, so the presenter can call onComplete on
		// it.
		presenter.bindView(this);
		setupRecycler();
		return view;
	}

	private void setupRecycler() {
		adapter = new ItemListAdapter();
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recycler.setAdapter(adapter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering comes before unbinding the views.
		presenter.unregisterScreen();
		ButterKnife.unbind(this);
	}

	@Override
	public void onComplete() {
		// Redraws the whole list; it relies on the adapter created in onCreateView.
		adapter.notifyDataSetChanged();
	}
}
