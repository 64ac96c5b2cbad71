/*
 * Shows one sub-objective in a list row. The row holds reward icons and text, the title, the
 * description with optional highlighted parts, a progress status, and a completed background and
 * badge. A compact mode hides the reward images and shrinks the title. The constructor binds the
 * views. Each bind call stores the click listener and the objective, and onStatusPanel later hands
 * that objective to the listener. Every view is set explicitly in each branch, because recycled
 * rows keep what an earlier bind left in them.
 */
package com.renvevan.mvp.objectives.inner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;

import java.util.List;

import app.core.BaseViewHolder;
import common.FavoritesManager;
import app.core.ItemClickListener;
import app.core.Objective;
import common.ObjectiveClickListener;
import common.ObjectiveItemModel;
import app.core.ObjectiveUtils;
import app.core.Reward;

public class ObjectivesInnerItemViewHolder extends BaseViewHolder<ObjectiveItemModel> {

	/**
	 * Replaced only when bind gets an ObjectiveClickListener. Any other callback leaves the
	 * listener from an earlier bind in place.
	 */
	private ObjectiveClickListener listener;

	@Bind(R.id.image_left) ImageView imageLeft;
	@Bind(R.id.image_right) ImageView imageRight;
	@Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
	@Bind(R.id.text_reward_line_1) TextView textRewardLine1;
	@Bind(R.id.text_reward_line_2) TextView textRewardLine2;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_status) TextView textStatus;
	@Bind(R.id.layout_status) ViewGroup layoutStatus;
	@Bind(R.id.text_description) TextView textDescription;
	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.image_completed) ImageView imageCompleted;

	/**
	 * Set on every bind, and null when the model carries no objective. In that case onStatusPanel
	 * passes null to the listener.
	 */
	private Objective objective;

	public ObjectivesInnerItemViewHolder(View itemView) {
		super(itemView);
		// Binding here means every view field is set before the first bind runs.
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Asks ObjectiveUtils which parts of the displayed text to highlight and colours those parts
	 * with text_primary_dark. An empty list leaves the text as it is.
	 */
	private void colorizeText(TextView textView) {
		List<String> stringsToColor = ObjectiveUtils.getHighlightedParts(textView.getText().toString());
		if (stringsToColor.size() == 0) {
			return;
		}
		// Colorize strings
		Utils.colorizeSubstrings(textView, stringsToColor, R.color.text_primary_dark);
	}

	/**
	 * Compact mode hides the card and both side images and uses the smaller title size.
	 * Non-compact mode only restores the large title size and does not make the images visible
	 * again.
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
	 * Returns without touching the reward views when there is no reward or no reward type. Those
	 * views then keep whatever an earlier bind put in them.
	 */
	private void bindRewards(Objective objective) {
		if (objective.getReward() == null || objective.getReward().getType() == null) {
			return;
		}
		// Icon
		ObjectiveUtils.showRewardImages(cardPlayer, imageLeft, imageRight, objective.getReward().getType(), true, true);
		// Text
		ObjectiveUtils.setRewardText(textRewardLine1, textRewardLine2, objective.getReward().getText());
		// Reward text color
		ObjectiveUtils.setRewardTextColor(textRewardLine1, textRewardLine2, objective.getReward().getType());
	}

	@Override
	public void bind(ObjectiveItemModel itemModel, int position, ItemClickListener callback) {
		if (callback instanceof ObjectiveClickListener) {
			listener = (ObjectiveClickListener) callback;
		}
		objective = itemModel.getObjective();
		// Returning here skips all view updates, so a recycled row goes on showing the previous
		// objective's content.
		if (objective == null) {
			return;
		}

		bindRewards(objective);

		// Texts
		textTitle.setText(objective.getTitle());
		textDescription.setText(objective.getDescription());
		if (itemModel.isHighlighted()) {
			// Highlighting runs after setText, because colorizeText reads the text already on the
			// view.
			colorizeText(textDescription);
		}

		// Status
		textStatus.setText(String.format(FbApplication.getInstance().getStringResource(R.string.objectives_status), objective.getProgress(), objective.getTarget()));
		if (objective.getTarget() != null) {
			layoutStatus.setVisibility(View.VISIBLE);
			// The objective counts as completed when its progress equals the required count that
			// ObjectiveUtils derives from the target. Any other progress clears the completed
			// look.
			if (objective.getProgress() == ObjectiveUtils.getRequiredCount(objective.getTarget().intValue())) {
				layoutMain.setBackgroundDrawable(FbApplication.getInstance().getDrawableResource(R.drawable.bg_objective_inner_completed));
				imageCompleted.setVisibility(View.VISIBLE);
			} else {
				// The background and badge are cleared explicitly, so a recycled completed row
				// does not keep its completed look.
				layoutMain.setBackgroundDrawable(null);
				imageCompleted.setVisibility(View.GONE);
			}
		} else {
			layoutStatus.setVisibility(View.GONE);
			layoutMain.setBackgroundDrawable(null);
			imageCompleted.setVisibility(View.GONE);
		}

		// This runs last so that compact mode hides images after bindRewards may have shown them.
		applyCompactLayout();
	}

	@OnClick(R.id.layout_status)
	public void onStatusPanel() {
		if (listener != null) {
			listener.onStatusClicked(objective);
		}
	}
}
