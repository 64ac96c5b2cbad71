/*
 * Renders one objective row in the challenge details list. bind keeps the row's objective and
 * listener, fills the reward area, title and description, and picks a completed or not-completed
 * background and icon. Rewards are split into two kinds: non-player rewards shown as images with
 * texts, and player rewards shown as cards, with dots to page between cards when there is more
 * than one. Tapping the completed icon hands the kept objective to the listener.
 */
package com.renvevan.mvp.objectives.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.DotsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ChallengeObjective;
import app.core.ItemClickListener;
import app.core.ObjectiveUtils;
import app.core.ObjectivesDetailsItemListener;
import core.Reward;
import app.core.SeasonObjectiveInnerItem;
import app.core.ViewUtils3;

public class ObjectivesDetailsItemViewHolder extends BaseViewHolder<SeasonObjectiveInnerItem> {

	@Bind(R.id.card_player)
	GenerationsPitchCardView cardPlayer;
	@Bind(R.id.image_left)
	ImageView imageLeft;
	@Bind(R.id.image_right)
	ImageView imageRight;
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.text_description)
	TextView textDescription;
	@Bind(R.id.text_reward_line_1)
	TextView textRewardLine1;
	@Bind(R.id.text_reward_line_2)
	TextView textRewardLine2;
	@Bind(R.id.layout_main)
	ViewGroup layoutMain;
	@Bind(R.id.image_completed)
	ImageView imageCompleted;
	@Bind(R.id.text_loan)
	TextView textLoan;
	@Bind(R.id.dots)
	DotsView dotsView;
	@Bind(R.id.text_players_description)
	TextView textPlayerDescriptions;
	@Bind(R.id.layout_player)
	ViewGroup layoutPlayers;


	/**
	 * These are kept from the latest bind so onCompleted reports the objective this recycled
	 * holder currently shows.
	 */
	private ChallengeObjective objective;
	private ObjectivesDetailsItemListener listener;

	public ObjectivesDetailsItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(SeasonObjectiveInnerItem item, int position, ItemClickListener listener) {
		// A listener of another type leaves the one kept from an earlier bind in place.
		if (listener instanceof ObjectivesDetailsItemListener) {
			this.listener = ((ObjectivesDetailsItemListener) listener);
		}
		this.objective = item.getObjectiveInner();
		// For a row without an objective, all views keep whatever an earlier bind set on this
		// recycled holder.
		if (objective == null) {
			return;
		}

		bindRewardLines(objective);

		textTitle.setText(objective.getName());
		textDescription.setText(objective.getDescription());

		// With a null multiplier the background is set to not completed, but the completed icon is
		// left as it was.
		if (objective.getMultiplier() != null) {
			if (objective.getProgress() == ObjectiveUtils.getCompletionTarget(objective.getMultiplier())) {
				layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_season_completed));
				imageCompleted.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_completed_active));
			} else {
				layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_season_not_completed));
				imageCompleted.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_completed_not_active));
			}
		}
		else {
			layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_season_not_completed));
		}

	}

	/**
	 * The four non-player reward views are hidden first because the holder is reused, and each is
	 * shown again only when its reward applies. Without reward items, the player area is hidden
	 * and its height reset.
	 */
	private void bindRewardLines(ChallengeObjective objective) {
		imageLeft.setVisibility(View.GONE);
		imageRight.setVisibility(View.GONE);
		textRewardLine1.setVisibility(View.GONE);
		textRewardLine2.setVisibility(View.GONE);

		if(objective.getRewards() == null ||objective.getRewards().getItems() == null) {
			cardPlayer.setVisibility(View.GONE);
			textLoan.setVisibility(View.GONE);
			dotsView.setVisibility(View.GONE);
			textPlayerDescriptions.setVisibility(View.GONE);
			ViewUtils3.resetHeight(layoutPlayers);
			return;
		}

		bindPlayers(objective);

		List<Reward> players = objective.getRewards().getItems();
		List<String> rewards = objective.getRewards().getTexts();

		if(!objective.getRewards().getItems().isEmpty()) {
			if (players.get(0) != null && !players.get(0).getType().equals("player")) {
				ObjectiveUtils.showRewardImage(players.get(0), imageLeft, false);
				if (rewards != null && rewards.size() > 0 && rewards.get(0) != null) {
					textRewardLine1.setVisibility(View.VISIBLE);
					textRewardLine1.setText(rewards.get(0));
				}
			}
		}

		if(players.size() > 1) {
			if (players.get(1) != null && !players.get(1).getType().equals("player")) {
				ObjectiveUtils.showRewardImage(players.get(1), imageRight, false);
				if (rewards != null && rewards.size() > 1 && rewards.get(1) != null) {
					textRewardLine2.setVisibility(View.VISIBLE);
					textRewardLine2.setText(rewards.get(1));
				}
			}
		}
	}

	/**
	 * Collects player-type rewards in list order, each with the text at the same index, and joins
	 * those texts with newline separators.
	 */
	private void bindPlayers(ChallengeObjective objective) {
		if (objective.getRewards() == null || objective.getRewards().getItems() == null) {
			return;
		}

		List<Reward> players = new ArrayList<>();
		List<String> playersDescription = new ArrayList<>();

		for (int i = 0; i < objective.getRewards().getItems().size(); i++) {
			if (objective.getRewards().getItems().get(i) != null && objective.getRewards().getItems().get(i).getType().equals("player")) {
				players.add(objective.getRewards().getItems().get(i));
				// i is the reward's position in the full list, which keeps texts aligned. Items
				// [coins, A, B] with texts [t0, t1] give players A and B but only the description
				// t1.
				if(objective.getRewards().getTexts() != null && objective.getRewards().getTexts().size() > i) {
					playersDescription.add(objective.getRewards().getTexts().get(i));
				}
			}
		}

		StringBuilder stringBuilder = new StringBuilder();

		for(int i = 0; i < playersDescription.size(); i++) {
			stringBuilder.append(playersDescription.get(i));
			if(i < playersDescription.size() - 1) {
				stringBuilder.append("\n");
			}
		}


		if (players.isEmpty()) {
			cardPlayer.setVisibility(View.GONE);
			textLoan.setVisibility(View.GONE);
			dotsView.setVisibility(View.GONE);
			textPlayerDescriptions.setVisibility(View.GONE);

			ViewUtils3.resetHeight(layoutPlayers);
			return;
		}

		// A single player gets its card and loan info with no dots, and the layout keeps its reset
		// height.
		if (players.size() == 1) {
			ObjectiveUtils.showPlayerCard(players.get(0), cardPlayer, true);
			ObjectiveUtils.showLoanInfo(players.get(0), cardPlayer, textLoan);
			dotsView.setVisibility(View.GONE);
			textPlayerDescriptions.setVisibility(View.VISIBLE);
			textPlayerDescriptions.setText(stringBuilder);
			ViewUtils3.resetHeight(layoutPlayers);
			return;
		}

		ObjectiveUtils.showPlayerCard(players.get(0), cardPlayer, true);
		ObjectiveUtils.showLoanInfo(players.get(0), cardPlayer, textLoan);

		// Tapping a dot shows that position's player card and loan info. The listener captures the
		// players list built above.
		dotsView.setupDots(players.size(), new DotsView.OnPositionSelectedListener() {
			@Override
			public void onPositionSelected(int position) {
				ObjectiveUtils.showPlayerCard(players.get(position), cardPlayer, true);
				ObjectiveUtils.showLoanInfo(players.get(position), cardPlayer, textLoan);
			}
		});
		// Marks the first dot as active, to match player 0's card shown just above.
		dotsView.setActive(0);

		dotsView.setVisibility(View.VISIBLE);
		textPlayerDescriptions.setVisibility(View.VISIBLE);
		textPlayerDescriptions.setText(stringBuilder);

		// Only the multi-player case gives the player layout a fixed height of 120. The other
		// cases call resetHeight.
		ViewUtils3.setHeight(layoutPlayers, 120);
	}

	/**
	 * Does nothing until a bind has supplied a listener of the right type. The objective passed is
	 * null if the last bind had none.
	 */
	@OnClick(R.id.image_completed)
	void onCompleted() {
		if (listener != null) {
			listener.onCompletedClicked(objective);
		}
	}


}
