/*
 * Shows one page of weekly objectives as a vertical list. onCreateView binds the recycler,
 * attaches the presenter and builds a fresh adapter. It then hands the recycler and presenter to
 * ViewUtils3.attachToRecycler. onDestroyView detaches the presenter. The WeeklyObjectivesListView
 * callbacks fill, scroll and refresh that adapter.
 */
package com.renvevan.mvp.weekly_objectives.list;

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

import java.util.List;

import app.core.ItemListAdapter;
import app.core.ObjectiveListItem;
import app.core.PlayerVotePresenter;
import app.core.ViewUtils3;
import app.core.WeeklyObjectivesListPresenter;
import app.core.WeeklyObjectivesListView;

public class WeeklyObjectivesListFragment extends Fragment implements WeeklyObjectivesListView {

    @Bind(R.id.recycler_objectives)
    RecyclerView recyclerObjectives;

    private ItemListAdapter adapter;

    private WeeklyObjectivesListPresenter presenter = new WeeklyObjectivesListPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_weekly_objectives_list, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        setupRecycler();

        // Runs after setupRecycler, so the recycler already has its layout manager and adapter.
        ViewUtils3.attachToRecycler(recyclerObjectives, presenter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void setupRecycler() {
        // A new adapter and PlayerVotePresenter are made on every view creation, so nothing held
        // by the previous ones carries over.
        adapter = new ItemListAdapter(new PlayerVotePresenter());
        recyclerObjectives.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
        recyclerObjectives.setAdapter(adapter);
    }

    @Override
    public void showObjectives(List<ObjectiveListItem> objectives) {
        // adapter exists only after onCreateView, so calling this earlier throws
        // NullPointerException.
        adapter.setItems(objectives);
    }

    @Override
    public void scrollToLastItem(int oldItemCount) {
        // Scrolls only when exactly one item was added. With 4 items before and 5 now, it scrolls
        // to index 4, the new last row.
        if (adapter != null && adapter.getItemCount() == oldItemCount + 1 && recyclerObjectives != null) {
            recyclerObjectives.scrollToPosition(oldItemCount);
        }
    }

    @Override
    public void notifyDataChanged() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
