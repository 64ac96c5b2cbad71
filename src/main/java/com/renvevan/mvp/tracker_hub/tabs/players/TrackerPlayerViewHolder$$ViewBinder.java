/*
 * Binds the eight views of a TrackerPlayerViewHolder row into its fields, and unbind sets all
 * eight back to null. These are the container, background, base and upgrade cards, revision text,
 * requirements layout, arrow and token image. Every lookup is required: findRequiredView throws,
 * quoting the field description, when an id is absent. castView throws when a view does not match
 * its field's type, for example when either card view is not a GenerationsPitchCardView.
 */
package com.renvevan.mvp.tracker_hub.tabs.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

public class TrackerPlayerViewHolder$$ViewBinder<T extends TrackerPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
    target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
    view = finder.findRequiredView(source, R.id.card_base, "field 'cardBase'");
    target.cardBase = finder.castView(view, R.id.card_base, "field 'cardBase'");
    view = finder.findRequiredView(source, R.id.card_upgrade, "field 'cardUpgrade'");
    target.cardUpgrade = finder.castView(view, R.id.card_upgrade, "field 'cardUpgrade'");
    view = finder.findRequiredView(source, R.id.text_revision_name, "field 'textRevisionName'");
    target.textRevisionName = finder.castView(view, R.id.text_revision_name, "field 'textRevisionName'");
    view = finder.findRequiredView(source, R.id.layout_requirements, "field 'layoutRequirements'");
    target.layoutRequirements = finder.castView(view, R.id.layout_requirements, "field 'layoutRequirements'");
    view = finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'");
    target.imageArrow = finder.castView(view, R.id.image_arrow, "field 'imageArrow'");
    view = finder.findRequiredView(source, R.id.image_achievement_token, "field 'imageAchievementToken'");
    target.imageAchievementToken = finder.castView(view, R.id.image_achievement_token, "field 'imageAchievementToken'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.imageBg = null;
    target.cardBase = null;
    target.cardUpgrade = null;
    target.textRevisionName = null;
    target.layoutRequirements = null;
    target.imageArrow = null;
    target.imageAchievementToken = null;
  }
}
