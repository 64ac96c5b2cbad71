/*
 * Fills the ten view fields of a top-story card holder from its item view, and clears them again
 * on unbind. Every lookup here uses findRequiredView, so a layout that lacks any of these ids
 * fails when the holder is built. castView then checks each view against the field's declared
 * type.
 */
package com.renvevan.mvp.news;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsTopViewHolder$$ViewBinder<T extends NewsTopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The string passed with each id names the target field and appears only in the failure
    // message.
    target.imageNews = finder.castView((View) finder.findRequiredView(source, R.id.image_news, "field 'imageNews'"), R.id.image_news, "field 'imageNews'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'"), R.id.layout_bottom, "field 'layoutBottom'");
    target.textUpdated = finder.castView((View) finder.findRequiredView(source, R.id.text_updated, "field 'textUpdated'"), R.id.text_updated, "field 'textUpdated'");
    target.layoutBadges = finder.castView((View) finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'"), R.id.layout_badges, "field 'layoutBadges'");
    // card is bound as a field, but the holder's theming reaches the same view by id through
    // layoutMain.
    target.card = finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'");
    target.layoutUpdate = finder.castView((View) finder.findRequiredView(source, R.id.layout_update, "field 'layoutUpdate'"), R.id.layout_update, "field 'layoutUpdate'");
    target.scrollBadges = finder.castView((View) finder.findRequiredView(source, R.id.scroll_badges, "field 'scrollBadges'"), R.id.scroll_badges, "field 'scrollBadges'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls each field set in bind, one for one, so a field added to bind needs a
    // matching line here.
    target.imageNews = null;
    target.textTitle = null;
    target.textDescription = null;
    target.layoutMain = null;
    target.layoutBottom = null;
    target.textUpdated = null;
    target.layoutBadges = null;
    target.card = null;
    target.layoutUpdate = null;
    target.scrollBadges = null;
  }
}
