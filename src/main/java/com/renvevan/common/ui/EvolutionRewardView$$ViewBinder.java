/*
 * Connects an EvolutionRewardView's text and image fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionRewardView$$ViewBinder<T extends EvolutionRewardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and castView then converts the
    // found view to the field's type.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.image = null;
  }
}
