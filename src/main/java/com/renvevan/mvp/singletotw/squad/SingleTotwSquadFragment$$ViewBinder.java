/*
 * Binds the squad screen's three views into SingleTotwSquadFragment and routes the subs and info
 * buttons to its onSubs and onInfo methods. All lookups are required, so a layout missing any of
 * the five ids fails at bind time.
 */
package com.renvevan.mvp.singletotw.squad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SingleTotwSquadFragment$$ViewBinder<T extends SingleTotwSquadFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.container_squad, "field 'containerSquad'");
    target.containerSquad = (FrameLayout) finder.castView(view, R.id.container_squad, "field 'containerSquad'");
    view = finder.findRequiredView(source, R.id.image_achievement_token, "field 'imageAchievementToken'");
    target.imageAchievementToken = (ImageView) finder.castView(view, R.id.image_achievement_token, "field 'imageAchievementToken'");
    view = finder.findRequiredView(source, R.id.button_subs, "method 'onSubs'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been dispatched, so a quick double tap calls onSubs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubs();
      }
    });
    view = finder.findRequiredView(source, R.id.button_info, "method 'onInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfo();
      }
    });
  }

  /**
   * Only the three view fields are cleared; the click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.containerSquad = null;
    target.imageAchievementToken = null;
  }
}
