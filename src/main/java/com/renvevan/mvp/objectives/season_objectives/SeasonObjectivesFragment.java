/*
 * Shows a list of season objectives in a recycler, with optional filtering by completion and a
 * no-data text. newInstance keeps the objectives in a field and as JSON in the arguments.
 * onCreateView binds views, builds the adapter and hands the objectives to the presenter, which
 * calls back onDataLoaded with row items and value changes. The changes are written into the
 * matching objectives, then a posted updateObjectives filters rows by the hide-completed and
 * completed-only settings and applies any pending scroll.
 */
package com.renvevan.mvp.objectives.season_objectives;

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
import com.renvevan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import common.FavoritesManager;
import x.ItemModel;
import x.ObjectiveChange;
import x.ObjectiveInnerAdapter;
import app.core.JsonMapper;
import app.core.ObjectiveUtils;
import app.core.Objective;
import common.SeasonObjectiveItemModel;
import app.core.SeasonObjective;
import app.core.TypeCapture;
import x.SeasonObjectiveListener;
import x.SeasonObjectivesPresenter;
import x.SeasonObjectivesView;

public class SeasonObjectivesFragment extends Fragment implements SeasonObjectivesView {

	@Bind(R.id.recycler_objectives) RecyclerView recyclerObjectives;

	@Bind(R.id.text_no_data) TextView textNoData;

	private ObjectiveInnerAdapter adapter;
	private List<SeasonObjective> objectives;
	/**
	 * Zero means no scroll is pending; any other position is applied once after the next adapter
	 * update and then reset to zero.
	 */
	int pendingScrollPosition = 0;
	/**
	 * Unfiltered rows from the presenter; while null, updateObjectives and the change pass return
	 * without doing anything.
	 */
	private List<ItemModel> rowItems;

	private SeasonObjectivesPresenter presenter = new SeasonObjectivesPresenter();

	private void setupRecycler() {
		adapter = new ObjectiveInnerAdapter(new SeasonObjectiveListener());
		recyclerObjectives.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
		recyclerObjectives.setAdapter(adapter);
	}

	/**
	 * The objectives are kept in a field and, as JSON, in the arguments, from which onCreate reads
	 * them back when the system re-creates the fragment.
	 */
	public static SeasonObjectivesFragment newInstance(List<SeasonObjective> listObjectives) {
		Bundle args = new Bundle();
		args.putString("SeasonObjectivesFragment.objectives.key", new JsonMapper().toJson(listObjectives));
		SeasonObjectivesFragment fragment = new SeasonObjectivesFragment();
		fragment.setArguments(args);
		fragment.setObjectives(listObjectives);
		return fragment;
	}

	/**
	 * Called right after adapter.setItems so the position refers to the list just shown.
	 */
	private void applyPendingScroll() {
		if (pendingScrollPosition != 0) {
			recyclerObjectives.scrollToPosition(pendingScrollPosition);
			pendingScrollPosition = 0;
		}
	}

	@Override
	public void updateObjectives() {
		if (this.rowItems == null) {
			return;
		}
		boolean isHiddenCompleted = FavoritesManager.isHideCompleted();
		boolean isOnlyCompleted = FavoritesManager.isShowCompletedOnly();
		// The no-data text can only become visible in a filtered mode; outside completed-only mode
		// it is hidden before any filtering.
		if (!isOnlyCompleted) {
			textNoData.setVisibility(View.GONE);
		}
		if (isHiddenCompleted || isOnlyCompleted) {
			List<ItemModel> datas = new ArrayList<>();
			for (ItemModel model : rowItems) {
				// Rows that are not SeasonObjectiveItemModel, or carry no objective, are left out
				// of the filtered list.
				SeasonObjective objective = model instanceof SeasonObjectiveItemModel
						? ((SeasonObjectiveItemModel) model).getObjective() : null;
				if (objective != null) {
					// A row is dropped when hiding completed and its progress equals the count
					// parsed from its requirement, or when showing completed only and it is not
					// marked completed. Example: progress 5 with a requirement count of 5 is
					// hidden under hide-completed; with both flags on, a row stays only if it is
					// marked completed and its progress differs from the count.
					if ((isHiddenCompleted && ObjectiveUtils.getProgress(objective) == Utils.parseRequirementCount(objective.getRequirement()))
							|| (isOnlyCompleted && !objective.isCompleted())) {
						continue;
					}
					datas.add(model);
				}
			}
			adapter.setItems(datas);
			applyPendingScroll();
			if (datas.size() == 0) {
				textNoData.setVisibility(View.VISIBLE);
			} else {
				textNoData.setVisibility(View.GONE);
			}
		} else {
			// With no filter active the adapter receives the presenter's list itself, and the
			// no-data text stays hidden.
			adapter.setItems(rowItems);
			applyPendingScroll();
		}
	}

	public void setPendingScrollPosition(int position) {
		this.pendingScrollPosition = position;
	}

	@Override
	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	public void setObjectives(List<SeasonObjective> objectives) {
		this.objectives = objectives;
	}

	@Override
	public boolean isVisibleToUser() {
		return getUserVisibleHint();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (objectives == null && getArguments() != null) {
			// The anonymous TypeCapture subclass carries the generic List<SeasonObjective> type so
			// the JSON is read back as that list; this runs only when newInstance did not already
			// set the field.
			objectives = new JsonMapper().fromJson(getArguments().getString("SeasonObjectivesFragment.objectives.key"), new TypeCapture<List<SeasonObjective>>() {
			}.getType());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_season_objectives, container, false);
		ButterKnife.bind(this, view);
		// The recycler and adapter are set up before the presenter is attached and loading starts,
		// because onDataLoaded and updateObjectives use them.
		setupRecycler();
		presenter.attach(this);
		presenter.loadObjectives(objectives);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detach();
		ButterKnife.unbind(this);
	}

	private void onDataLoaded(List<ObjectiveChange> changes) {
		if (rowItems == null) {
			return;
		}
		// A null change list is treated as empty, so only the refresh runs.
		if (changes == null) {
			changes = new ArrayList<>();
		}
		for (ObjectiveChange change : changes) {
			for (int i = 0; i < rowItems.size(); i++) {
				SeasonObjective objective = rowItems.get(i) instanceof SeasonObjectiveItemModel
						? ((SeasonObjectiveItemModel) rowItems.get(i)).getObjective() : null;
				if (objective != null && objective.getObjectives() != null) {
					// Each change is matched against every row by objective id, then against that
					// objective's sub-objectives by key; the value is written only when it
					// differs. Example: a change with id A, key k and value 3 sets every
					// sub-objective keyed k under each row for A to 3.
					if (objective.getId().equals(change.getId())) {
						for (Objective obj : objective.getObjectives()) {
							if (obj.getKey().equals(change.getKey()) && !(obj.getValue() == change.getValue())) {
								obj.setValue(change.getValue());
							}
						}
					}
				}
			}
		}
		// Posting to the recycler defers filtering and the adapter update to the UI thread's
		// queue, after this call returns.
		recyclerObjectives.post(this::updateObjectives);
	}

	@Override
	public void onDataLoaded(List<ItemModel> rowItems, List<ObjectiveChange> changes) {
		// A null list keeps the previous rows and skips the change pass entirely.
		if (rowItems == null) {
			return;
		}
		this.rowItems = rowItems;
		onDataLoaded(changes);
	}
}
