/*
 * Binds SbcChallengeRewardsLayout for ButterKnife. bind finds the separator view in the source and
 * casts the rewards container into the target's fields, and unbind sets both fields back to null.
 */
package com.renvevan.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcChallengeRewardsLayout$$ViewBinder<T extends SbcChallengeRewardsLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.separatorView = finder.findRequiredView(source, R.id.gold_title_separator, "field 'separatorView'");
    // castView reports the quoted field name if the view found for this id is not a LinearLayout.
    target.rewardsContainer = finder.castView(finder.<View>findRequiredView(source, R.id.sbc_challenge_rewards_container, "field 'rewardsContainer'"), R.id.sbc_challenge_rewards_container, "field 'rewardsContainer'");
  }

  @Override public void unbind(T target) {
    target.separatorView = null;
    target.rewardsContainer = null;
  }
}
