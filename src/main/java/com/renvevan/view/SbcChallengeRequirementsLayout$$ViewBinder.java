/*
 * Implements ButterKnife's binder for SbcChallengeRequirementsLayout. bind looks up the separator
 * and the requirement container in the source and copies a color and a text size from resources
 * into the target. unbind clears the two view fields.
 */
package com.renvevan.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SbcChallengeRequirementsLayout$$ViewBinder<T extends SbcChallengeRequirementsLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The last argument names the field in the error raised when the id is missing from the
    // source.
    target.separatorView = finder.findRequiredView(source, R.id.gold_title_separator, "field 'separatorView'");
    target.reqContainer = finder.castView(finder.<View>findRequiredView(source, R.id.sbc_challenge_req_container, "field 'reqContainer'"), R.id.sbc_challenge_req_container, "field 'reqContainer'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // Both values are read through the source's context, and unbind leaves these two int fields
    // unchanged.
    target.greyTransparent50 = res.getColor(R.color.grey_transparent_50);
    target.textSizeExtraSmall = res.getDimensionPixelSize(R.dimen.Android_Design_TextSize_extraSmall);
  }

  @Override public void unbind(T target) {
    target.separatorView = null;
    target.reqContainer = null;
  }
}
