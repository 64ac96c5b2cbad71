/*
 * Declares the two view fields that its ButterKnife binder sets from the layout: a separator and
 * the container for rewards.
 */
package com.renvevan.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renvevan.R;

public class SbcChallengeRewardsLayout extends LinearLayout {
	@Bind(R.id.gold_title_separator) protected View separatorView;
	@Bind(R.id.sbc_challenge_rewards_container) protected LinearLayout rewardsContainer;

	protected SbcChallengeRewardsLayout() {
		super(null);
	}
}
