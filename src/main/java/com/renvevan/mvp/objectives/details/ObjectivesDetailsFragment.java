/*
 * Shows one challenge with its title, rewards, overall progress and a list of objectives.
 * newInstance stores the challenge as JSON in the fragment arguments, and onCreateView parses it
 * back after binding views, setting up the favourites badge and the list, and attaching the
 * presenter. The adapter is created in onCreate with a listener wrapping the presenter, so it
 * already exists when setupRecycler attaches it. onPricesChanged receives fresh objective
 * statuses, writes them into the objectives held by the list rows, redraws changed rows and
 * recounts the progress bar.
 */
package com.renvevan.mvp.objectives.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Getter;

import app.core.RenvevanUrls;
import app.core.BaseFragment;
import app.core.ChallengeObjective;
import app.core.Countable;
import app.core.JsonMapper;
import app.core.JsonReadException;
import app.core.ItemListAdapter;
import app.core.ObjectiveUtils;
import app.core.Objective;
import app.core.ObjectivesDetailsItemListener;
import app.core.ObjectivesDetailsPresenter;
import app.core.ObjectivesDetailsView;
import app.core.PreferencesManager;
import app.core.SbcChallenge;
import app.core.SeasonObjectiveInnerItem;
import app.core.TypeCapture;
import app.core.ViewUtils3;

public class ObjectivesDetailsFragment extends BaseFragment implements ObjectivesDetailsView {

	@Getter
	private ObjectivesDetailsPresenter tracker = new ObjectivesDetailsPresenter();

	@Bind(R.id.recycler)
	RecyclerView recycler;

	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.image_left)
	ImageView imageLeft;
	@Bind(R.id.image_right)
	ImageView imageRight;
	@Bind(R.id.card_player)
	GenerationsPitchCardView cardPlayer;
	@Bind(R.id.text_reward_line_1)
	TextView textRewardLine1;
	@Bind(R.id.text_reward_line_2)
	TextView textRewardLine2;
	@Bind(R.id.text_expiration)
	TextView textExpiration;

	@Bind(R.id.progress)
	ProgressBar progressBar;
	@Bind(R.id.image_completed_reset)
	ImageView imageCompletedReset;
	@Bind(R.id.text_sbc_progress)
	TextView textSbcProgress;
	@Bind(R.id.image_favourites)
	ImageView imageFavorite;
	@Bind(R.id.text_favourites)
	TextView textFavourites;

	/**
	 * Created once in onCreate, so it outlives recreated views. setupRecycler hands the same
	 * instance to each new RecyclerView.
	 */
	private ItemListAdapter adapter;

	/**
	 * Stores the challenge as a JSON string under the key that getObjectivesFromArguments reads
	 * back. A null item is stored as a null string.
	 */
	public static ObjectivesDetailsFragment newInstance(SbcChallenge item) {
		Bundle args = new Bundle();
		args.putString("ObjectivesDetailsFragment.season.objectives..key", serializeObjectives(item));
		ObjectivesDetailsFragment fragment = new ObjectivesDetailsFragment();
		fragment.setArguments(args);
		return fragment;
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
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Row clicks go through this listener to the presenter. The adapter must exist before
		// onCreateView calls setupRecycler.
		adapter = new ItemListAdapter(new ObjectivesDetailsItemListener(tracker));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.screen_objective_details, container, false);
		// Binding has to come first, because updateFavourites, setupRecycler and showObjectives
		// all use the bound view fields.
		ButterKnife.bind(this, view);
		updateFavourites();
		setupRecycler();
		tracker.attachView(this);
		SbcChallenge item = getObjectivesFromArguments();
		showObjectives(item);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		tracker.detachView();
	}

	/**
	 * A null item leaves every view as inflated. A challenge with a null objectives list shows 0
	 * of 0 and an empty list.
	 */
	public void showObjectives(SbcChallenge item) {
		if (item == null) {
			return;
		}

		// title
		textTitle.setText(item.getTitle());
		bindRewards(item);
		if (item.getObjectives() != null) {
			int completed = countCompleted(item.getObjectives());
			updateProgress(completed, item.getObjectives().size());
		} else {
			updateProgress(0, 0);
		}
		adapter.setItems(createItems(item.getObjectives()));
	}

	/**
	 * An objective counts as completed when its progress equals its multiplier; for example,
	 * (progress, multiplier) pairs (3,3) and (1,3) give 1. The row view holder instead compares
	 * progress against ObjectiveUtils.getCompletionTarget(multiplier).
	 */
	private int countCompleted(List<ChallengeObjective> objectives) {
		int result = 0;
		if (objectives == null) {
			return result;
		}
		for (ChallengeObjective objective : objectives) {
			if (objective.getProgress() == objective.getMultiplier()) {
				result++;
			}
		}
		return result;
	}

	/**
	 * A positive count shows the formatted number with the filled icon. Zero hides the number with
	 * INVISIBLE, which keeps its layout space, and shows the plain icon. A negative count changes
	 * neither view.
	 */
	private void updateFavourites() {
		int number = PreferencesManager.countSeasonObjectivesFavorites();

		if (number > 0) {
			textFavourites.setText(ViewUtils3.formatNumber(number));
			textFavourites.setVisibility(View.VISIBLE);
			imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmap("favourite_icon_filled_secondary"));
		} else if (number == 0) {
			textFavourites.setVisibility(View.INVISIBLE);
			imageFavorite.setImageBitmap(FbApplication.getDataController().getBitmap("favourite_icon"));
		}
	}

	/**
	 * Returns null when there are no arguments, when the key is absent, or when the mapper throws
	 * JsonReadException. The stored string is parsed again on every call.
	 */
	private SbcChallenge getObjectivesFromArguments() {
		Bundle bundle = getArguments();
		if (bundle == null) {
			return null;
		}
		if (!bundle.containsKey("ObjectivesDetailsFragment.season.objectives..key")) {
			return null;
		}
		String objectivesString = bundle.getString("ObjectivesDetailsFragment.season.objectives..key");
		JsonMapper jsonMapper = new JsonMapper();
		// The anonymous TypeCapture subclass captures SbcChallenge as a reflective Type for the
		// mapper.
		Type type = new TypeCapture<SbcChallenge>() {
		}.getType();
		SbcChallenge resultSbc = null;
		try {
			resultSbc = (SbcChallenge) jsonMapper.fromJson(objectivesString, type);
		} catch (JsonReadException e) {
			return null;
		}
		return resultSbc;
	}

	private static String serializeObjectives(SbcChallenge item) {
		if (item == null) {
			return null;
		}
		JsonMapper jsonMapper = new JsonMapper();
		Type type = new TypeCapture<SbcChallenge>() {
		}.getType();
		return jsonMapper.toJson(item, type);
	}

	private void setupRecycler() {
		// The layout manager is built with the application context rather than the fragment's
		// context.
		recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
		recycler.setAdapter(adapter);
	}

	/**
	 * Wraps each objective in one row item, keeping the list order. A null list yields an empty
	 * list, which clears the adapter.
	 */
	private List<Countable> createItems(List<ChallengeObjective> objectives) {

		List<Countable> items = new ArrayList<>();
		if (objectives != null) {
			for (int i = 0; i < objectives.size(); i++) {
				items.add(new SeasonObjectiveInnerItem(objectives.get(i)));
			}
		}

		return items;

	}

	/**
	 * For each row that holds an objective, every update with a matching id copies its status into
	 * that objective's progress. The row is redrawn only if the value changed. For example, rows
	 * A(0 of 2) and B(2 of 2) with an update setting A to 2 redraw row 0 and show 2 of 2.
	 */
	@Override
	public void onPricesChanged(List<Objective> objectives) {
		if (adapter != null && adapter.getItems() != null) {
			int completed = 0;
			int number = 0;
			for (int i = 0; i < adapter.getItemCount(); i++) {
				if (adapter.getItems().get(i) instanceof SeasonObjectiveInnerItem) {
					// Rows without an objective are skipped and are not counted in the total.
					if(((SeasonObjectiveInnerItem) adapter.getItems().get(i)).getObjectiveInner() == null) {
						continue;
					}
					ChallengeObjective objective = ((SeasonObjectiveInnerItem) adapter.getItems().get(i)).getObjectiveInner();
					for (Objective upObjective : objectives) {
						if (ViewUtils3.isEqual(objective.getObjectiveId(), upObjective.getObjectiveId())) {
							if(objective.getProgress() != upObjective.getStatus()) {
								objective.setProgress(upObjective.getStatus());
								adapter.notifyItemChanged(i);
							}
						}
					}
					// Every row with an objective counts toward the total, whether or not any
					// update matched it.
					number ++;
					if(objective.getProgress() == objective.getMultiplier()) {
						completed++;
					}
				}
			}
			updateProgress(completed, number);
		}
	}

	/**
	 * The bar's maximum is the total and its position is the number completed. The same pair fills
	 * the two format arguments of the progress string, formatted with Locale.ENGLISH so the digits
	 * stay Western. (0, 0) gives an empty bar.
	 */
	private void updateProgress(int completed, int number) {
		// Hidden on every progress update, regardless of the counts.
		imageCompletedReset.setVisibility(View.GONE);
		progressBar.setMax(number);
		progressBar.setProgress(completed);

		textSbcProgress.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.sbc_progress_24), completed, number));

	}

	/**
	 * When the challenge has no reward items, this returns before setting the expiration text, so
	 * that text also stays as inflated.
	 */
	private void bindRewards(SbcChallenge item) {
		if (item.getRewards() == null || item.getRewards().getItems() == null) {
			return;
		}

		ObjectiveUtils.showRewardCards(cardPlayer, imageLeft, imageRight, item.getRewards().getItems(), false, true);
		ObjectiveUtils.showRewardTexts(textRewardLine1, textRewardLine2, item.getRewards().getTexts());
		ObjectiveUtils.updateRewardLines(textRewardLine1, textRewardLine2, item.getRewards().getItems());

		textExpiration.setText(item.getEndTime());
	}

	@OnClick(R.id.image_back)
	void onBack() {
		// When no GlobalActivity instance exists, the back tap does nothing.
		if (GlobalActivity.getInstance() != null) {
			GlobalActivity.getInstance().navigateUp();
		}
	}

	@OnClick(R.id.image_comments)
	void onComments() {
		// The arguments are parsed again here. If that fails, a null id is passed to openComments.
		SbcChallenge sbc = getObjectivesFromArguments();

		ObjectiveUtils.openComments(16,sbc != null ? sbc.getId() : null, null, null, RenvevanUrls.getVersion(), "group detail");
	}

	@OnClick(R.id.layout_favourites)
	void onFavourites() {
		// Does nothing when there are no favourites, matching the hidden count in
		// updateFavourites.
		if (PreferencesManager.countSeasonObjectivesFavorites() == 0) {
			return;
		}
		FbApplication.getInstance().getDataStore().openFavourites();
	}

}
