/*
 * Binds the views of one upgrade row. Each required id is looked up and cast into the matching
 * holder field, and the quoted description is reported if the layout lacks it. unbind nulls the
 * same eight fields. No click listeners are attached here; the holder sets the row click itself
 * during bind.
 */
package com.renvevan.mvp.tracker_hub.tabs.upgrades;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class TrackerUpgradeViewHolder$$ViewBinder<T extends TrackerUpgradeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    // Both cards are cast to GenerationsPitchCardView, so the layout views with these ids must be
    // of that type or the cast fails when the row is bound.
    view = finder.findRequiredView(source, R.id.card_base, "field 'cardBase'");
    target.cardBase = finder.castView(view, R.id.card_base, "field 'cardBase'");
    view = finder.findRequiredView(source, R.id.card_upgrade, "field 'cardUpgrade'");
    target.cardUpgrade = finder.castView(view, R.id.card_upgrade, "field 'cardUpgrade'");
    view = finder.findRequiredView(source, R.id.text_revision_name, "field 'textRevisionName'");
    target.textRevisionName = finder.castView(view, R.id.text_revision_name, "field 'textRevisionName'");
    view = finder.findRequiredView(source, R.id.layout_achievements_1, "field 'layoutAchievements1'");
    target.layoutAchievements1 = finder.castView(view, R.id.layout_achievements_1, "field 'layoutAchievements1'");
    view = finder.findRequiredView(source, R.id.layout_achievements_2, "field 'layoutAchievements2'");
    target.layoutAchievements2 = finder.castView(view, R.id.layout_achievements_2, "field 'layoutAchievements2'");
    view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'");
    target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
  }

  /**
   * Releases the view references; bind must run again before the holder's fields are used.
   */
  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.imageBg = null;
    target.cardBase = null;
    target.cardUpgrade = null;
    target.textRevisionName = null;
    target.layoutAchievements1 = null;
    target.layoutAchievements2 = null;
    target.imageArrow = null;
  }
}
