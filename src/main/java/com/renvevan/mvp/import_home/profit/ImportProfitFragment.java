/*
 * Shows a list of ImportProfitItem rows in a RecyclerView, with a label for an empty list, and
 * acts as the view that ImportProfitPresenter updates through onItemsLoaded. The adapter is made
 * once in onCreate and lasts as long as the fragment. It is reattached each time onCreateView
 * inflates and binds a new view. The presenter is attached only after the fields are bound and
 * detached before they are cleared, because onItemsLoaded writes to both bound fields.
 */
package com.renvevan.mvp.import_home.profit;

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

import app.core.ImportProfitItem;
import app.core.ItemListAdapter;
import app.core.OpenPlayerClickHandler;
import app.core.ImportProfitPresenter;
import app.core.ImportProfitView;

public class ImportProfitFragment extends Fragment implements ImportProfitView {

	@Bind(R.id.recycler)
	RecyclerView recycler;
	@Bind(R.id.text_no_players)
	TextView textNoPlayers;

	private ImportProfitPresenter presenter = new ImportProfitPresenter();
	private ItemListAdapter adapter;

	@Override
	public void onItemsLoaded(List<ImportProfitItem> items) {
		// An empty list shows the label, since size 0 gives VISIBLE; any other count, such as 3,
		// hides it with GONE so that it takes no space.
		textNoPlayers.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
		adapter.setItems(items);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ItemListAdapter(new OpenPlayerClickHandler());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_import_profit, container, false);
		ButterKnife.bind(this, view);
		recycler.setAdapter(adapter);
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		presenter.attachView(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This comes before unbind, which nulls the recycler and textNoPlayers fields that
		// onItemsLoaded writes to. Taking the adapter off the RecyclerView means the fragment-long
		// adapter no longer refers to the discarded view.
		presenter.detachView();
		recycler.setAdapter(null);
		ButterKnife.unbind(this);
	}
}
