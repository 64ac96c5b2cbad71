/*
 * Looks up the four views of a watched squad row by id, stores them on the view holder, and routes
 * taps on layout_main to onMainLayout through a debouncing listener. unbind nulls the four fields,
 * so a fresh bind is needed before the row uses them again.
 */
package com.renvevan.mvp.search_and_filters.filter.previous_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class WatchedSquadItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.search_and_filters.filter.previous_dialog.WatchedSquadItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_sbc, "field 'textSbc'");
    target.textSbc = finder.castView(view, R.id.text_sbc, "field 'textSbc'");
    // layout_main is both a stored field and the click target, so a tap anywhere on the row
    // triggers onMainLayout.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMainLayout'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onMainLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.image_sbc_squad, "field 'imageSbcSquad'");
    target.imageSbcSquad = finder.castView(view, R.id.image_sbc_squad, "field 'imageSbcSquad'");
    view = finder.findRequiredView(source, R.id.image_community_squad, "field 'imageCommunitySquad'");
    target.imageCommunitySquad = finder.castView(view, R.id.image_community_squad, "field 'imageCommunitySquad'");
  }

  /**
   * The listeners stay on the views; only the references are cleared.
   */
  @Override public void unbind(T target) {
    target.textSbc = null;
    target.layoutMain = null;
    target.imageSbcSquad = null;
    target.imageCommunitySquad = null;
  }
}
