/*
 * Shows one objective milestone in a list row: its title, description, reward card and text, a
 * "new" badge and an expandable inner list of its objectives. The bind method copies the milestone
 * from the list item into a field, fills each view from it, and then applies the compact-mode
 * setting last so that it can hide the reward card. Tapping the row or the arrow flips the
 * milestone's own expanded flag and rebinds only the inner list and the arrow. Because the flag
 * lives on the model, a recycled holder shows the right state when it is bound again.
 */
package com.renvevan.mvp.objectives.milestones;

import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

import app.core.BaseViewHolder;
import app.core.ChallengeGroup;
import app.core.ChallengeObjective;
import core.InnerItemClickListener;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.ObjectiveMilestoneListItem;
import app.core.ObjectiveUtils;
import app.core.PreferencesManager;
import app.core.SeasonObjectiveInnerItem;

public class ObjectiveMilestoneItemViewHolder extends BaseViewHolder<ObjectiveMilestoneListItem> {
	
	@Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
	@Bind(R.id.image_left) ImageView imageLeft;
	@Bind(R.id.image_right) ImageView imageRight;
	@Bind(R.id.text_title) TextView textTitle;
	@Bind(R.id.text_reward_line_1) TextView textRewardLine1;
	@Bind(R.id.text_reward_line_2) TextView textRewardLine2;
	@Bind(R.id.image_details) ImageView imageDetails;
	@Bind(R.id.text_description) TextView textDescription;
	@Bind(R.id.recycler_inner_items) RecyclerView recyclerInnerItems;
	@Bind(R.id.image_new) ImageView imageNew;
	@Bind(R.id.text_new) TextView textNew;

	/**
	 * The milestone from the last bind; the click handlers read and change it, so it must be set
	 * by bind before any click.
	 */
	private ChallengeGroup milestone;
	/**
	 * Created on the first bind that has objectives and then reused across later binds of this
	 * recycled holder.
	 */
	protected ItemListAdapter adapter;

	public ObjectiveMilestoneItemViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void bind(ObjectiveMilestoneListItem item, int position, ItemClickListener clickListener) {
		// When the item has no milestone the method returns at once, and none of the views are
		// changed.
		milestone = item.getMilestone();
		if (milestone == null) {
			return;
		}
		textTitle.setText(milestone.getTitle());
		textDescription.setText(milestone.getDescription());
		bindRewards(milestone);
		bindInnerItems(milestone);
		updateDetailsArrow();
		// The badge shows only when the flag is exactly "1"; INVISIBLE keeps the badge's space in
		// the layout.
		imageNew.setVisibility(milestone.getNewFlag().equals("1") ? View.VISIBLE : View.INVISIBLE);
		textNew.setVisibility(milestone.getNewFlag().equals("1") ? View.VISIBLE : View.INVISIBLE);
		// Runs after bindRewards, so in compact mode the card and side images end up hidden even
		// when a reward card exists.
		applyTitleSize();
	}

	private void bindRewards(ChallengeGroup milestone) {
		// With no reward or no card, the reward views are hidden and cleared.
		if (milestone.getReward() == null || milestone.getReward().getCard() == null) {
			cardPlayer.setVisibility(View.GONE);
			imageLeft.setVisibility(View.GONE);
			imageRight.setVisibility(View.GONE);
			textRewardLine1.setText("");
			textRewardLine2.setText("");
			return;
		}
		// Both text helpers get the same two lines, and the card call runs second.
		ObjectiveUtils.bindRewardCard(cardPlayer, imageLeft, imageRight, milestone.getReward().getCard(), false, true);
		ObjectiveUtils.bindRewardText(textRewardLine1, textRewardLine2, milestone.getReward().getText());
		ObjectiveUtils.bindRewardCardText(textRewardLine1, textRewardLine2, milestone.getReward().getCard());
	}

	private void bindInnerItems(ChallengeGroup milestone) {
		// With no objectives, any items left over from an earlier bind are cleared, and the arrow
		// is hidden because there is nothing to expand.
		if(milestone.getObjectives() == null || milestone.getObjectives().size() == 0) {
			if (adapter != null) {
				adapter.clearItems(); // clear inner items
			}
			recyclerInnerItems.setVisibility(View.GONE);
			imageDetails.setVisibility(View.GONE);
			return;
		}
		recyclerInnerItems.setFocusable(false);
		if (adapter == null) {
			// The inner click listener gets null as its argument.
			adapter = new ItemListAdapter(new InnerItemClickListener(null));
			recyclerInnerItems.setAdapter(adapter);
			// The layout manager uses the application context, not a context taken from the row's
			// view.
			recyclerInnerItems.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
			recyclerInnerItems.setNestedScrollingEnabled(false);
		}
		// A fresh list is built and handed over on every bind, including each toggle.
		adapter.setItems(toInnerItems(milestone.getObjectives()));
		imageDetails.setVisibility(View.VISIBLE);
		if (milestone.isExpanded()) {
			recyclerInnerItems.setVisibility(View.VISIBLE);
		} else {
			recyclerInnerItems.setVisibility(View.GONE);
		}
	}

	/**
	 * Wraps each objective in its own inner item and keeps their order; null input gives an empty
	 * list.
	 */
	private List<SeasonObjectiveInnerItem> toInnerItems(List<ChallengeObjective> input) {
		List<SeasonObjectiveInnerItem> output = new ArrayList<>();
		if (input != null) {
			for (int i = 0; i < input.size(); i++) {
				output.add(new SeasonObjectiveInnerItem(input.get(i)));
			}
		}
		return output;
	}

	private void updateDetailsArrow() {
		if (milestone.isExpanded()) {
			// Rotated 180 degrees when expanded and 0 when collapsed, so the arrow flips with each
			// toggle.
			imageDetails.setRotation(180);
		} else {
			imageDetails.setRotation(0);
		}
	}

	@OnClick(R.id.layout_main)
	public void onLayoutMain() {
		// A tap anywhere on the row does the same as tapping the arrow.
		onImageDetails();
	}

	@OnClick(R.id.image_details)
	public void onImageDetails() {
		if (milestone == null) {
			return;
		}
		// For example, a collapsed milestone becomes expanded, the rebind shows the inner list,
		// and the arrow turns to 180.
		milestone.setExpanded(!milestone.isExpanded());
		bindInnerItems(milestone);
		updateDetailsArrow();
	}

	private void applyTitleSize() {
		if (PreferencesManager.isObjectivesCompactMode()) {
			cardPlayer.setVisibility(View.GONE);
			imageLeft.setVisibility(View.GONE);
			imageRight.setVisibility(View.GONE);
			FbApplication.getDataController().setTextSizeDimen(textTitle, R.dimen.objectives_text_title_compact);
		} else {
			FbApplication.getDataController().setTextSizeDimen(textTitle, R.dimen.objectives_text_large);
		}
	}

}
