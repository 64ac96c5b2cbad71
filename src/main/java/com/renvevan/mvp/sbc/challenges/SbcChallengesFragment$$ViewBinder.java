/*
 * Looks up each required view of the fragment's layout by id in the given source, casts it to the
 * field's type and stores it on the fragment, then gives three views debounced click listeners
 * that forward taps to the fragment's reset, details and back handlers. bind must run before any
 * of these fields are read, and unbind clears the same fields afterwards. The quoted description
 * passed with each id names the field or method in the exception that findRequiredView throws when
 * the layout has no view with that id.
 */
package com.renvevan.mvp.sbc.challenges;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcChallengesFragment$$ViewBinder<T extends SbcChallengesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field takes the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
    target.headerIconImageView = finder.castView(view, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
    target.headerDescriptionTextViewFull = finder.castView(view, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
    view = finder.findRequiredView(source, R.id.sbc_challenges_pull_to_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.sbc_challenges_pull_to_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.sbc_challenges_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.sbc_challenges_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.image_completed_reset, "field 'imageCompletedReset'");
    target.imageCompletedReset = finder.castView(view, R.id.image_completed_reset, "field 'imageCompletedReset'");
    view = finder.findRequiredView(source, R.id.text_sbc_progress, "field 'textSbcProgress'");
    target.textSbcProgress = finder.castView(view, R.id.text_sbc_progress, "field 'textSbcProgress'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar'");
    target.layoutToolbar = finder.castView(view, R.id.layout_toolbar, "field 'layoutToolbar'");
    view = finder.findRequiredView(source, R.id.layout_component_sbc_progress, "field 'layoutComponentSbcProgress'");
    target.layoutComponentSbcProgress = finder.castView(view, R.id.layout_component_sbc_progress, "field 'layoutComponentSbcProgress'");
    // viewSbcProgressSpace is declared as a plain View, so the found view is stored without a
    // castView step.
    view = finder.findRequiredView(source, R.id.view_sbc_progress_space, "field 'viewSbcProgressSpace'");
    target.viewSbcProgressSpace = view;
    // This view is never stored in a field; only its click listener is set, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.layout_reset, "method 'onResetCompleted'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not run onResetCompleted twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetCompleted();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_header_info, "method 'onDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.headerIconImageView = null;
    target.appBarLayout = null;
    target.headerDescriptionTextViewFull = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layoutMain = null;
    target.progressBar = null;
    target.imageCompletedReset = null;
    target.textSbcProgress = null;
    target.textTitle = null;
    target.layoutToolbar = null;
    target.layoutComponentSbcProgress = null;
    target.viewSbcProgressSpace = null;
  }
}
