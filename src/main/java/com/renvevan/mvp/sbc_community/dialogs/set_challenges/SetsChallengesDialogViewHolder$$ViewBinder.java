/*
 * Binds the row's main layout, image and text views by id into the view holder's fields, each one
 * required. unbind nulls the same three fields.
 */
package com.renvevan.mvp.sbc_community.dialogs.set_challenges;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SetsChallengesDialogViewHolder$$ViewBinder<T extends SetsChallengesDialogViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // No cast is needed here because the field is a plain View.
    target.layoutMain = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.image = null;
    target.text = null;
  }
}
