/*
 * Shows one season objective whose row can expand into a nested list of its sub-objectives. Each
 * bind fills the title, description, rewards, favorite star, progress status, remaining text, new
 * badge and completed background from a SeasonObjective, then applies compact mode last. The
 * expanded and favorite flags are read from and written to that model object. Tapping the row or
 * the arrow flips the expanded flag and rebinds the nested list and arrow. Tapping the star flips
 * the favorite flag, refreshes the icon and records the id in FavoritesManager. The nested adapter
 * is created once per holder and reused on later binds.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import common.FavoritesManager;
import app.core.ItemClickListener;
import app.core.Objective;
import common.ObjectiveClickListener;
import x.ObjectiveInnerAdapter;
import common.ObjectiveItemModel;
import app.core.ObjectiveUtils;
import app.core.SeasonObjective;
import common.SeasonObjectiveItemModel;
import x.SeasonObjectiveListener;
import app.core.Reward;

public class SeasonObjectiveItemViewHolder extends BaseViewHolder<SeasonObjectiveItemModel> {

	/**
	 * Replaced only when bind gets a SeasonObjectiveListener. Otherwise it keeps the listener from
	 * an earlier bind.
	 */
	private SeasonObjectiveListener listener;

	@Bind(R.id.image_left) ImageView imageLeft;
	@Bind(R.id.image_right) ImageView imageRight;
	@Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
	@Bind(R.id.text_reward_line_1) TextView textRewardLine1;
	@Bind(R.id.text_reward_line_2) TextView textRewardLine2;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_status) TextView textStatus;
	@Bind(R.id.text_remaining) TextView textRemaining;
	@Bind(R.id.layout_status) ViewGroup layoutStatus;
	@Bind(R.id.text_description) TextView textDescription;
	@Bind(R.id.image_details) ImageView imageDetails;
	@Bind(R.id.recycler_inner_items) RecyclerView recyclerInnerItems;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_completed) ImageView imageCompleted;
	@Bind(R.id.image_favorite) ImageView imageFavorite;
	@Bind(R.id.image_new) ImageView imageNew;
	@Bind(R.id.text_new) TextView textNew;
	@Bind(R.id.divider) View divider;

	/**
	 * Stays null until a bind meets an objective with sub-objectives. After that the same adapter
	 * is kept and its items are replaced.
	 */
	protected ObjectiveInnerAdapter innerAdapter;

	/**
	 * The objective of the last bind. The click handlers read it, and updateDetailsArrow needs it
	 * to be non-null.
	 */
	private SeasonObjective objective;

	public SeasonObjectiveItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(SeasonObjectiveItemModel itemModel, int position, ItemClickListener callback) {
		if (callback instanceof SeasonObjectiveListener) {
			listener = (SeasonObjectiveListener) callback;
		}
		objective = itemModel.getObjective();
		// Returning here leaves every view as an earlier bind set it, and the click handlers then
		// see a null objective and do nothing.
		if (objective == null) {
			return;
		}

		// Texts
		textTitle.setText(objective.getTitle());
		textDescription.setText(objective.getDescription());

		bindRewards(objective);
		bindInnerItems(objective);
		// This runs on every bind, not only on a star tap, so the listener's onFavoriteChanged
		// fires each time a row is bound.
		updateFavoriteIcon(objective);

		// Status
		if (objective.getTarget() != null) {
			layoutStatus.setVisibility(View.VISIBLE);
			// The divider shows only when the status panel is hidden, so exactly one of the two is
			// visible.
			divider.setVisibility(View.GONE);
			// Progress is not stored on the model. It is counted from the sub-objectives by
			// ObjectiveUtils.
			int progress = ObjectiveUtils.getCompletedCount(objective);
			textStatus.setText(String.format(FbApplication.getInstance().getStringResource(R.string.objectives_status), progress, objective.getTarget()));
		} else {
			layoutStatus.setVisibility(View.GONE);
			divider.setVisibility(View.VISIBLE);
		}

		textRemaining.setText(objective.getRemainingText());
		// This must follow the assignment of objective above, because the arrow reads that field
		// rather than a parameter.
		updateDetailsArrow();

		// Like the status panel above, this check runs only when a target exists.
		if (objective.getTarget() != null && ObjectiveUtils.getCompletedCount(objective) == Utils.toInt(objective.getTarget())) {
			layoutMain.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.bg_objective_completed));
			imageCompleted.setVisibility(View.VISIBLE);
		} else {
			// Cleared explicitly so a recycled row that showed a completed objective loses its
			// background and badge. For example, 3 completed out of a target of 4 lands here.
			layoutMain.setBackgroundDrawable(null);
			imageCompleted.setVisibility(View.GONE);
		}

		// "1" marks a new objective
		if (objective.getNewFlag() != null && objective.getNewFlag().equals("1")) {
			imageNew.setVisibility(View.VISIBLE);
			textNew.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the badge's space in the layout, unlike GONE, so the row keeps the
			// same layout whether or not the objective is new.
			imageNew.setVisibility(View.INVISIBLE);
			textNew.setVisibility(View.INVISIBLE);
		}

		applyCompactLayout();
	}

	/**
	 * Chooses the selected or unselected star and the matching add or remove tooltip from the
	 * model's favorite flag, then notifies the listener. Because it reads the flag, callers must
	 * change the flag before calling it.
	 */
	private void updateFavoriteIcon(SeasonObjective objective) {
		String tooltipText = "";
		if (objective.isFavorite()) {
			imageFavorite.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_objective_favorite_selected));
			tooltipText = FbApplication.getInstance().getStringResource(R.string.objective_remove_from_favorite);
		} else {
			imageFavorite.setImageDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.ic_objective_favorite_not_selected));
			tooltipText = FbApplication.getInstance().getStringResource(R.string.objective_add_to_favorite);
		}
		// setTooltipText exists only from API level 26, so older devices get the icon without a
		// tooltip.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			imageFavorite.setTooltipText(tooltipText);
		}
		if (listener != null) {
			listener.onFavoriteChanged();
		}
	}

	private void updateDetailsArrow() {
		// Rotates the arrow 180 degrees while expanded and back to 0 when collapsed. It always
		// sets an absolute angle, so repeated calls never add up.
		if (objective.isExpanded()) {
			imageDetails.setRotation(180);
		} else {
			imageDetails.setRotation(0);
		}
	}

	/**
	 * Wraps each sub-objective in an ObjectiveItemModel built with true, keeping the list order,
	 * so three objectives give three models. A null list gives an empty list.
	 */
	private List<ObjectiveItemModel> toItemModels(List<Objective> objectiveList) {
		List<ObjectiveItemModel> modelList = new ArrayList<>();
		if (objectiveList == null) {
			return modelList;
		}
		for (int i = 0; i < objectiveList.size(); i++) {
			modelList.add(new ObjectiveItemModel(objectiveList.get(i), true));
		}
		return modelList;
	}

	/**
	 * Compact mode hides the reward card and images after bindRewards may have shown them.
	 * Non-compact mode only resets the title size.
	 */
	private void applyCompactLayout() {
		if (FavoritesManager.isObjectivesCompactMode()) {
			cardPlayer.setVisibility(View.GONE);
			imageLeft.setVisibility(View.GONE);
			imageRight.setVisibility(View.GONE);
			FbApplication.getInstance().setTextSizeFromDimen(textTitle, R.dimen.objectives_text_title_compact);
		} else {
			FbApplication.getInstance().setTextSizeFromDimen(textTitle, R.dimen.objectives_text_large);
		}
	}

	/**
	 * With no sub-objectives, including a null list, the adapter is emptied if it exists and both
	 * the nested list and the arrow are hidden. Otherwise the items are reloaded, the arrow is
	 * shown, and the list is visible only while expanded.
	 */
	private void bindInnerItems(SeasonObjective objective) {
		if (objective.getObjectives() == null || objective.getObjectives().size() <= 0) {
			// Clear items
			if (innerAdapter != null) {
				innerAdapter.clearItems();
			}
			// Hide
			recyclerInnerItems.setVisibility(View.GONE);
			imageDetails.setVisibility(View.GONE);
			return;
		}
		// Keeps the nested list from taking focus.
		recyclerInnerItems.setFocusable(false);
		// Set adapter
		if (innerAdapter == null) {
			innerAdapter = new ObjectiveInnerAdapter(new ObjectiveClickListener());
			recyclerInnerItems.setAdapter(innerAdapter);
			recyclerInnerItems.setLayoutManager(new LinearLayoutManager(FbApplication.getAppContext()));
			recyclerInnerItems.setNestedScrollingEnabled(false);
		}
		// Bind data
		innerAdapter.setItems(toItemModels(objective.getObjectives()));
		imageDetails.setVisibility(View.VISIBLE);
		// Adjust visibility
		if (objective.isExpanded()) {
			recyclerInnerItems.setVisibility(View.VISIBLE);
		} else {
			recyclerInnerItems.setVisibility(View.GONE);
		}
	}

	/**
	 * Same flow as the inner row's reward binding, but this one passes false as the fifth argument
	 * to showRewardImages where the inner row passes true.
	 */
	private void bindRewards(SeasonObjective objective) {
		if (objective.getReward() == null || objective.getReward().getType() == null) {
			return;
		}
		// Icon
		ObjectiveUtils.showRewardImages(cardPlayer, imageLeft, imageRight, objective.getReward().getType(), false, true);
		// Text
		ObjectiveUtils.setRewardText(textRewardLine1, textRewardLine2, objective.getReward().getText());
		// Reward text color
		ObjectiveUtils.setRewardTextColor(textRewardLine1, textRewardLine2, objective.getReward().getType());
	}

	@OnClick(R.id.layout_main)
	public void onLayoutMain() {
		onImageDetails();
	}

	@OnClick(R.id.image_details)
	public void onImageDetails() {
		// Objectives with no sub-objectives cannot expand, so taps on them do nothing.
		if (objective == null || objective.getObjectives() == null || objective.getObjectives().size() == 0) {
			return;
		}
		objective.setExpanded(!objective.isExpanded());
		// Rebinding after the flag flips shows or hides the nested list. The arrow is then rotated
		// to match the new flag.
		bindInnerItems(objective);
		updateDetailsArrow();
	}

	@OnClick(R.id.image_favorite)
	public void onImageFavorite() {
		if (objective == null) {
			return;
		}
		// The flag is flipped before updateFavoriteIcon runs, so the icon and tooltip show the new
		// state. The listener is notified before FavoritesManager is updated.
		objective.setFavorite(!objective.isFavorite());
		updateFavoriteIcon(objective);
		if (objective.isFavorite()) {
			FavoritesManager.addFavoriteObjective(objective.getId());
		} else {
			FavoritesManager.removeFavoriteObjective(objective.getId());
		}
	}

}
