/*
 * Fills a TSFragment.RowViewHolder from one inflated row. bind looks up the row container and its
 * two text views by id, and unbind sets all three references back to null.
 */
package com.renvevan.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvevan.R;

public class TSFragment$RowViewHolder$$ViewBinder<T extends TSFragment.RowViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a row layout missing any of these ids fails here instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.stats_and_info_row, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.stats_and_info_row, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.si_row_child_1_textview1, "field 'child1TextView1'");
    target.child1TextView1 = finder.castView(view, R.id.si_row_child_1_textview1, "field 'child1TextView1'");
    view = finder.findRequiredView(source, R.id.si_row_child_2_textview1, "field 'child2TextView1'");
    target.child2TextView1 = finder.castView(view, R.id.si_row_child_2_textview1, "field 'child2TextView1'");
  }

  @Override public void unbind(final T target) {
    target.mainLayout = null;
    target.child1TextView1 = null;
    target.child2TextView1 = null;
  }
}
