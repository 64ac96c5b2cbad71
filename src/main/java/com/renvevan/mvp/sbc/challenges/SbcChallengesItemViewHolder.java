/*
 * Fills one challenge row from a ChallengeItem and reports taps on it. bind stores the item and
 * then stops if it has no challenge data. Otherwise it sets the background, icon, name and
 * description, rebuilds the reward views and adjusts margins to match them. It then sets the
 * price, the requirements link and the completion state, switches the row between alert and normal
 * modes, and shows the required score. Click handlers read the stored item when tapped. Toggling
 * completion flips the item's state and posts events through AppServices.
 */
package com.renvevan.mvp.sbc.challenges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChallengeData;
import app.core.ChallengeItem;
import app.core.ChallengeRequirementListener;
import app.core.ChallengeToggleEvent;
import app.core.AppServices;
import app.core.DoSbcUpdateCompletedEvent;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import core.NumberFormatUtils;
import app.core.LoginRequiredEvent;
import core.ViewUtils;

public class SbcChallengesItemViewHolder extends BaseViewHolder<ChallengeItem> {

	@Bind(R.id.layout_main) ViewGroup layoutMain;
	@Bind(R.id.sbc_challenge_icon_image_view) ImageView iconImageView;
	@Bind(R.id.sbc_challenge_name_text_view) TextView nameTextView;
	@Bind(R.id.sbc_challenge_price_value) TextView priceTextView;
	@Bind(R.id.image_completed) ImageView imageCompleted;
	@Bind(R.id.sbc_set_rewards_container) ViewGroup layoutRewards;
	@Bind(R.id.text_description) TextView textDescription;
	@Bind(R.id.image_bg) ImageView imageBg;
	@Bind(R.id.text_requirements) TextView textRequirements;
	@Bind(R.id.frame) View frame;
	@Bind(R.id.view_margin_top) View viewMarginTop;
	@Bind(R.id.layout_image_rewards) ViewGroup layoutImageRewards;
	@Bind(R.id.image_alert_for_notifications) ImageView imageAlertFotNotifications;
	@Bind(R.id.layout_alert) ViewGroup layoutAlert;
	@Bind(R.id.layout_requirements_solutions) ViewGroup layoutRequirementsSolutions;
	@Bind(R.id.view_description_space) View viewDescriptionSpace;
	@Bind(R.id.layout_required_score) ViewGroup layoutRequiredScore;
	@Bind(R.id.text_required_score) TextView textRequiredScore;
	@Bind(R.id.image_required_score) ImageView imageRequiredScore;

	@BindDimen(R.dimen.Android_Design_rhythmSixth) int defaultTopPadding;
	/**
	 * Holds the item from the most recent bind. onCompletedClick, the row click handler and
	 * getItem read it when they run, not when they are set up.
	 */
	private ChallengeItem item;
	private ChallengeItem lastItem;

	public SbcChallengesItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override
	public void bind(final ChallengeItem challengeItem, final int position, final ItemClickListener listener) {
		// The first row hides its top spacer; every other row shows it, so the gap appears only
		// between rows.
		if (position == 0) {
			viewMarginTop.setVisibility(View.GONE);
		} else {
			viewMarginTop.setVisibility(View.VISIBLE);
		}
		// Both fields are set before the null check. onCompletedClick and getItem therefore see
		// this item even when it has no challenge, and onCompletedClick then does nothing because
		// it tests getChallenge.
		this.lastItem = challengeItem;
		this.item = challengeItem;

		ChallengeData data = challengeItem.getChallenge();
		if (data == null) {
			return;
		}

		imageBg.setImageBitmap(FbApplication.getInstance().getAssetBitmap("sbc_main_item"));
		loadIcon(data.getImageUrl());
		nameTextView.setText(data.getName());

		textDescription.setText(data.getDescription());

		updateRewards(data);
		// This check must come after updateRewards, because it reads the child count that call
		// just rebuilt. With at least one reward view, the rewards image block gets a 36dp margin
		// and the icon a zero one. With none, they get 52dp and 6dp.
		if (layoutRewards.getChildCount() != 0) {
			ViewUtils.setMargins(layoutImageRewards, ViewUtils.dpToPx(36.0F), null, null, null);
			ViewUtils.setMargins(iconImageView, null, 0, null, null);
		} else {
			ViewUtils.setMargins(iconImageView, null, ViewUtils.dpToPx(6.0F), null, null);
			ViewUtils.setMargins(layoutImageRewards, ViewUtils.dpToPx(52.0F), null, null, null);
		}
		updatePrice(data);

		ViewUtils.setUnderline(textRequirements);
		// Each bind replaces the previous listener and captures this bind's data. The tap does
		// nothing unless the listener also implements ChallengeRequirementListener.
		textRequirements.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener instanceof ChallengeRequirementListener) {
					((ChallengeRequirementListener) listener).onRequirementsClick(data);
				}
			}
		});

		// A completed item shows the active drawable together with the frame overlay. An
		// incomplete item shows the inactive drawable and hides the frame.
		if (challengeItem.isCompleted()) {
			imageCompleted.setImageDrawable(FbApplication.getInstance().getDrawableCompat(R.drawable.ic_completed_active));
			frame.setVisibility(View.VISIBLE);
		} else {
			imageCompleted.setImageDrawable(FbApplication.getInstance().getDrawableCompat(R.drawable.ic_completed_not_active));
			frame.setVisibility(View.GONE);
		}
		bindActions(challengeItem, listener);
		updateRequiredScore(data);
	}

	private void updateRequiredScore(ChallengeData data) {
		if (data != null && data.getRequiredScore() != null) {
			layoutRequiredScore.setVisibility(View.VISIBLE);
			// The score icon is the same for every row, so it is decoded only while the view has
			// no drawable yet. Later binds reuse it.
			if (imageRequiredScore.getDrawable() == null) {
				imageRequiredScore.setImageBitmap(FbApplication.getInstance().getAssetBitmap("item_score_icon"));
			}
			textRequiredScore.setText(ViewUtils.formatScore(data.getRequiredScore().getScore()));
		} else {
			layoutRequiredScore.setVisibility(View.GONE);
		}
	}

	/**
	 * Every visibility and listener is set on both branches, so a row that was previously bound in
	 * the other mode is fully switched over.
	 */
	private void bindActions(final ChallengeItem challengeItem, final ItemClickListener listener) {
		if (challengeItem == null) return;
		// For type 85 the row shows only the alert image as its action. The completion toggle,
		// alert layout and requirements are hidden, and the description spacer fills their place.
		if (challengeItem.getType() == 85) {
			imageAlertFotNotifications.setVisibility(View.VISIBLE);
			imageAlertFotNotifications.setOnClickListener(view -> {
				if (challengeItem.getAlertListener() != null) {
					challengeItem.getAlertListener().onAlertClick(challengeItem.getChallenge());
				}
			});
			imageCompleted.setVisibility(View.GONE);
			layoutAlert.setVisibility(View.GONE);
			layoutRequirementsSolutions.setVisibility(View.GONE);
			viewDescriptionSpace.setVisibility(View.VISIBLE);
			// Clears any row click handler left by an earlier bind, so tapping this row reports
			// nothing.
			layoutMain.setOnClickListener(null);
		} else {
			imageAlertFotNotifications.setVisibility(View.GONE);
			layoutAlert.setVisibility(View.VISIBLE);
			imageCompleted.setVisibility(View.VISIBLE);
			layoutRequirementsSolutions.setVisibility(View.VISIBLE);
			viewDescriptionSpace.setVisibility(View.GONE);
			layoutMain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Reads the field item rather than the captured parameter, so the click
						// reports whichever item was bound last.
						listener.onItemClick(item.getChallenge());
					}
				}
			});

			layoutAlert.setOnClickListener(view -> {
				if (challengeItem.getAlertListener() != null) {
					challengeItem.getAlertListener().onAlertClick(challengeItem.getChallenge());
				}
			});
		}
	}

	/**
	 * The text is cleared before any check, so a price from an earlier bind cannot stay on screen
	 * when a later check returns early.
	 */
	private void updatePrice(ChallengeData data) {
		// A null, unextractable or non-numeric price leaves the price text empty.
		priceTextView.setText(null);
		if (data.getPrice() == null) return;
		String priceText = PriceFormatter.extractPrice(data.getPrice());
		if (priceText == null) return;
		try {
			// For example, an extracted "15000" parses to 15000 and is shown via
			// NumberFormatUtils.formatNumber. Digits beyond the long range also throw
			// NumberFormatException, which likewise leaves the text empty.
			long price = Long.parseLong(priceText);
			priceTextView.setText(NumberFormatUtils.formatNumber(price));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void loadIcon(String iconUrl) {
		ViewUtils.loadImage(iconUrl, iconImageView, R.drawable.sbc_challenge_icon_fallback);
	}

	/**
	 * Emptying the container first keeps views from earlier binds from piling up. Up to five views
	 * are then added in a fixed order: pack, coin, player, item, other. A child count of zero
	 * means no reward is set.
	 */
	private void updateRewards(ChallengeData data) {
		layoutRewards.removeAllViews();

		if (data.getPackRewards() != null) {
			layoutRewards.addView(ViewUtils.createPackRewardsView(data.getPackRewards(), null));
		}
		if (data.getCoinRewards() != null) {
			layoutRewards.addView(ViewUtils.createCoinRewardsView(data.getCoinRewards()));
		}
		if (data.getPlayerRewards() != null) {
			layoutRewards.addView(ViewUtils.createPlayerRewardsView(data.getPlayerRewards()));
		}
		if (data.getItemRewards() != null) {
			layoutRewards.addView(ViewUtils.createItemRewardsView(data.getItemRewards()));
		}
		if (data.getOtherRewards() != null) {
			layoutRewards.addView(ViewUtils.createOtherRewardsView(data.getOtherRewards()));
		}
	}

	/**
	 * Gives same-package code the last item bound to the given holder.
	 */
	static ChallengeItem getItem(SbcChallengesItemViewHolder holder) {
		return holder.item;
	}

	@OnClick(R.id.image_completed)
	void onCompletedClick() {
		// A logged-out user only triggers a LoginRequiredEvent. The item's completion state is
		// left untouched.
		if (!FbApplication.getInstance().isLoggedIn()) {
			AppServices.post(new LoginRequiredEvent());
			return;
		}
		// Nothing is toggled or posted unless the challenge has both an id and a set id, since
		// both go into the update event.
		if (item != null && item.getChallenge() != null && item.getChallenge().getId() != null && item.getChallenge().getSetId() != null) {
			item.setCompleted(!item.isCompleted());
			AppServices.post(new ChallengeToggleEvent(item));
			// The flag is computed after the flip. For example, an incomplete item becomes
			// completed and sends "0", while a completed item becomes incomplete and sends "1".
			String isCompleted = item.isCompleted() ? "0" : "1";
			AppServices.post(new DoSbcUpdateCompletedEvent(String.valueOf(item.getChallenge().getSetId()), String.valueOf(item.getChallenge().getId()), isCompleted));
		}
	}

}
