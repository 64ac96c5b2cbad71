/*
 * Binds the single text field of an EvolutionRoleView to the view with id text, failing if that
 * view is absent, and sets the field back to null on unbind.
 */
package com.renvevan.common.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionRoleView$$ViewBinder<T extends EvolutionRoleView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override public void unbind(T target) {
    target.text = null;
  }
}
