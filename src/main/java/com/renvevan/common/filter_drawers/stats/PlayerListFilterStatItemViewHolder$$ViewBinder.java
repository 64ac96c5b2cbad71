/*
 * Looks up each view in a stat filter row and stores it on the view holder. Every lookup is
 * optional, so a row layout that lacks a view leaves that field null instead of failing. unbind
 * sets all six fields back to null.
 */
package com.renvevan.common.filter_drawers.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.EditTextWithBackListener;

public class PlayerListFilterStatItemViewHolder$$ViewBinder<T extends PlayerListFilterStatItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.divider, null);
    target.divider = view;
    view = finder.findOptionalView(source, R.id.text_title, null);
    // Casting a missing view yields null, which matches the @Nullable fields.
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findOptionalView(source, R.id.text_name, null);
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findOptionalView(source, R.id.edit_min, null);
    target.editMin = finder.castView(view, R.id.edit_min, "field 'editMin'");
    view = finder.findOptionalView(source, R.id.edit_max, null);
    target.editMax = finder.castView(view, R.id.edit_max, "field 'editMax'");
    view = finder.findOptionalView(source, R.id.item_filter_card_version_layout, null);
    target.layoutMain = finder.castView(view, R.id.item_filter_card_version_layout, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // This binder has no parent, so only this class's fields are cleared.
    target.divider = null;
    target.textTitle = null;
    target.textName = null;
    target.editMin = null;
    target.editMax = null;
    target.layoutMain = null;
  }
}
