/*
 * Connects the section-title view holder to its layout. bind looks up the five required text views
 * by id, casts each to the holder's TextView field type and stores it, and unbind sets those five
 * fields to null. No listeners are attached here, because the holder wires the view-all tap itself
 * during its own bind.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class CommunityDetailsTitleViewHolder$$ViewBinder<T extends CommunityDetailsTitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_additional_title, "field 'textAdditionalTitle'");
    target.textAdditionalTitle = finder.castView(view, R.id.text_additional_title, "field 'textAdditionalTitle'");
    view = finder.findRequiredView(source, R.id.text_view_all, "field 'textViewAll'");
    target.textViewAll = finder.castView(view, R.id.text_view_all, "field 'textViewAll'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.text_alt_title, "field 'textAltTitle'");
    target.textAltTitle = finder.castView(view, R.id.text_alt_title, "field 'textAltTitle'");
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.textAdditionalTitle = null;
    target.textViewAll = null;
    target.textDescription = null;
    target.textAltTitle = null;
  }
}
