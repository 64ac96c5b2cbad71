/*
 * Lists ImportSquadItem rows in a RecyclerView with a label for an empty list, serving as the view
 * that ImportSquadPresenter updates through showItems. The adapter is created in onCreate and
 * lives for the whole fragment. The views are bound in onCreateView and released in onDestroyView,
 * and the presenter is attached only while the bound fields exist.
 */
package com.renvevan.mvp.import_home.squad;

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

import app.core.ImportSquadPresenter;
import app.core.ImportSquadView;
import app.core.ImportSquadItem;
import app.core.ItemListAdapter;
import app.core.OpenPlayerClickHandler;

public class ImportSquadFragment extends Fragment implements ImportSquadView {

	@Bind(R.id.recycler)
	RecyclerView recycler;
	@Bind(R.id.text_no_players)
	TextView textNoPlayers;

	private ImportSquadPresenter presenter = new ImportSquadPresenter();
	private ItemListAdapter adapter;

	@Override
	public void showItems(List<ImportSquadItem> items) {
		adapter.setItems(items);
		// A size of 0 shows the label; any non-empty list, such as one of 5 items, hides it with
		// GONE.
		textNoPlayers.setVisibility(items.size()==0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ItemListAdapter(new OpenPlayerClickHandler());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_import_squad, container, false);
		ButterKnife.bind(this, view);
		recycler.setAdapter(adapter);
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		presenter.attachView(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaching happens before unbind nulls the fields that showItems writes to. The adapter
		// is also taken off the RecyclerView, so the fragment-long adapter no longer refers to the
		// discarded view.
		presenter.detachView();
		recycler.setAdapter(null);
		ButterKnife.unbind(this);
	}
}
