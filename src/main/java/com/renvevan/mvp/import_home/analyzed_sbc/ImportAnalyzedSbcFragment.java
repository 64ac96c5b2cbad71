/*
 * Shows analyzed challenge entries in a two-column grid and a message instead when the list is
 * empty. A presenter feeds the grid through onItemsReceived. The presenter and adapter are created
 * with the fragment and outlive its view, while the views are bound in onCreateView and released
 * in onDestroyView. A tap on the all text asks the presenter to open the import analysis.
 */
package com.renvevan.mvp.import_home.analyzed_sbc;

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
import butterknife.OnClick;

import com.renvevan.R;

import java.util.List;

import app.core.ChallengeSquadsPresenter;
import app.core.GenericListItemImportAnalyzedSbc;
import app.core.ItemListAdapter;
import app.core.ImportAnalyzedSbcView;
import app.core.ResultHandler;

public class ImportAnalyzedSbcFragment extends Fragment implements ImportAnalyzedSbcView {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.text_no_sbc)
    TextView textNoSbc;

    private ChallengeSquadsPresenter presenter = new ChallengeSquadsPresenter();
    private ItemListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new ItemListAdapter(new ResultHandler());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_analyzer_sbc, container, false);
        ButterKnife.bind(this, view);

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Attached only after binding and wiring the adapter, because a callback into
        // onItemsReceived touches both the adapter and textNoSbc.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before the views are unbound, so no later callback writes into cleared fields.
        presenter.detachView();
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemsReceived(List<GenericListItemImportAnalyzedSbc> items) {
        adapter.setItems(items);
        // items must be non-null; an empty list shows the message and a non-empty one hides it.
        textNoSbc.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.text_all)
    public void onAllSbc() {
        presenter.openImportAnalysis();
    }
}
