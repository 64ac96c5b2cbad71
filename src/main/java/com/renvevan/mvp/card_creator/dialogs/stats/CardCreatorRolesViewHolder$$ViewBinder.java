/*
 * Wires a role row's views into CardCreatorRolesViewHolder. Each of the four required views is
 * looked up by id, cast and stored in the holder's matching field. The three level views also get
 * click listeners that call the holder's matching level handler. unbind clears the stored fields
 * again.
 */
package com.renvevan.mvp.card_creator.dialogs.stats;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CardCreatorRolesViewHolder$$ViewBinder<T extends CardCreatorRolesViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    // findRequiredView fails with the quoted description when the id is absent, so the row layout
    // must contain all four ids.
    view = (android.view.View) finder.findRequiredView(source, R.id.text_role, "field 'textRole'");
    target.textRole = finder.castView(view, R.id.text_role, "field 'textRole'");
    view = (android.view.View) finder.findRequiredView(source, R.id.text_level_none, "field 'textLevelNone' and method 'onLevelNone'");
    target.textLevelNone = finder.castView(view, R.id.text_level_none, "field 'textLevelNone'");
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a quick double tap reaches
    // onLevelNone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onLevelNone();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.text_level_plus, "field 'textLevelPlus' and method 'onLevelPlus'");
    target.textLevelPlus = finder.castView(view, R.id.text_level_plus, "field 'textLevelPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onLevelPlus();
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.text_level_plus_plus, "field 'textLevelPlusPlus' and method 'onLevelPlusPlus'");
    target.textLevelPlusPlus = finder.castView(view, R.id.text_level_plus_plus, "field 'textLevelPlusPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onLevelPlusPlus();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to the views.
   */
  public void unbind(T target) {
    target.textRole = null;
    target.textLevelNone = null;
    target.textLevelPlus = null;
    target.textLevelPlusPlus = null;
  }
}
