/*
 * Shows one list of consumable items in a RecyclerView and picks what to load from a type code and
 * year passed to newInstance. onCreate builds the ItemListAdapter once. onCreateView binds views,
 * attaches the adapter and presenter, then asks the presenter to load by type, and results arrive
 * through showItems. Clicks on chemistry styles go to the presenter. onDestroyView detaches the
 * presenter and adapter and unbinds the views.
 */
package com.renvevan.mvp.items.tabs.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import lombok.Getter;

import app.core.AdListItem;
import app.core.ChemStyle;
import app.core.ConsumablesPresenter;
import app.core.ConsumablesView;
import app.core.BaseFragment;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;

public class ConsumablesFragment extends BaseFragment implements ConsumablesView {

	private static final String KEY_TYPE = "ConsumablesNewFragment.key.type";
	private static final String KEY_YEAR = "ConsumablesNewFragment.key.year";

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.recycler) RecyclerView recyclerView;

	@Getter
	private ConsumablesPresenter presenter = new ConsumablesPresenter();

	/**
	 * True between onResume and onPause.
	 */
	private boolean resumed = false;

	private ItemListAdapter adapter;

	private int getTypeArgument() {
		// -1 means no arguments, which applyTypeFilter treats as nothing to load, while a bundle
		// without the key gives 0 from Bundle.getInt.
		if (getArguments() == null) {
			return -1;
		}
		return getArguments().getInt(KEY_TYPE);
	}

	private void setupRecycler() {
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
	}

	public static ConsumablesFragment newInstance(int type, String year) {
		Bundle args = new Bundle();
		args.putInt(KEY_TYPE, type);
		args.putString(KEY_YEAR, year);

		ConsumablesFragment fragment = new ConsumablesFragment();
		fragment.setArguments(args);

		return fragment;
	}

	// 360 loads position items, 865 chemistry styles
	private void applyTypeFilter() {
		int type = getTypeArgument();
		// -1 and any code other than 360 or 865, such as 0, leave the list unloaded.
		if (type == -1) {
			return;
		}
		if (type == 360) {
			presenter.loadItems("Position", getYear());
		} else if (type == 865) {
			presenter.loadItems("Chemistry", getYear());
		}
	}

	/**
	 * Falls back to RenvevanUrls.getVersion() only when there are no arguments. A missing year key
	 * gives null.
	 */
	private String getYear() {
		if (getArguments() == null) {
			return RenvevanUrls.getVersion();
		}
		return getArguments().getString(KEY_YEAR);
	}

	@Override
	public boolean isTrackingEnabled() {
		return true;
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public void showItems(List<Countable> items) {
		adapter.setItems(items);
	}

	@Override
	public int getType() {
		return getTypeArgument();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only ChemStyle clicks are passed on, and other item objects are ignored.
		adapter = new ItemListAdapter(new ItemClickListener() {
			@Override
			public void onItemClick(Object item) {
				if (item instanceof ChemStyle) {
					presenter.onItemSelected((ChemStyle) item);
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_consumables_new, container, false);
		ButterKnife.bind(this, view);
		setupRecycler();
		presenter.attachView(this);
		// Loading starts after attachView so that showItems has a view to reach.
		applyTypeFilter();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
		// The adapter outlives the view, so it is detached from the RecyclerView that is being
		// destroyed.
		recyclerView.setAdapter(null);
		ButterKnife.unbind(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
	}

	/**
	 * Re-enables each AdListItem in the current list and redraws just those rows, leaving other
	 * rows untouched.
	 */
	public void refreshItems() {
		if (adapter != null){
			for (int i = 0; i < adapter.getItemCount(); i++){
				if (adapter.getItem(i) instanceof AdListItem){
					((AdListItem) adapter.getItem(i)).setEnabled(true);
					adapter.notifyItemChanged(i);
				}
			}
		}
	}
}
