/*
 * Holds the fields that its ButterKnife binder fills: a separator view, a LinearLayout for
 * requirements, an extra-small text size and a grey color.
 */
package com.renvevan.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDimen;

import com.renvevan.R;

public class SbcChallengeRequirementsLayout extends LinearLayout {
	@Bind(R.id.gold_title_separator) protected View separatorView;
	@Bind(R.id.sbc_challenge_req_container) protected LinearLayout reqContainer;
	/**
	 * A size in pixels, as read by getDimensionPixelSize in the binder.
	 */
	@BindDimen(R.dimen.Android_Design_TextSize_extraSmall) protected int textSizeExtraSmall;
	@BindColor(R.color.grey_transparent_50) protected int greyTransparent50;

	protected SbcChallengeRequirementsLayout() {
		super(null);
	}
}
