/*
 * Binds the views of a regular news row holder and clears them on unbind. Nine views are required
 * and fail the bind when they are absent or of the wrong type. The three ad containers use
 * findOptionalView, so a layout without them leaves those fields null, which the holder's null
 * checks allow for.
 */
package com.renvevan.mvp.news;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsViewHolder$$ViewBinder<T extends NewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imageNews = finder.castView((View) finder.findRequiredView(source, R.id.image_news, "field 'imageNews'"), R.id.image_news, "field 'imageNews'");
    target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
    // The field textUpdate takes the view with id text_updated; the field name and the id differ,
    // and the description string names the field.
    target.textUpdate = finder.castView((View) finder.findRequiredView(source, R.id.text_updated, "field 'textUpdate'"), R.id.text_updated, "field 'textUpdate'");
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.layoutItem = finder.castView((View) finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'"), R.id.layout_item, "field 'layoutItem'");
    target.imageClock = finder.castView((View) finder.findRequiredView(source, R.id.image_clock, "field 'imageClock'"), R.id.image_clock, "field 'imageClock'");
    target.layoutBadges = finder.castView((View) finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'"), R.id.layout_badges, "field 'layoutBadges'");
    target.scrollBadges = finder.castView((View) finder.findRequiredView(source, R.id.scroll_badges, "field 'scrollBadges'"), R.id.scroll_badges, "field 'scrollBadges'");
    // Optional lookups pass null as the description because no missing-view message is needed;
    // castView still receives the field name for a type mismatch.
    target.layoutAds = finder.castView((View) finder.findOptionalView(source, R.id.layout_ads, null), R.id.layout_ads, "field 'layoutAds'");
    target.layoutListAdAddaptr = finder.castView((View) finder.findOptionalView(source, R.id.layout_list_ad, null), R.id.layout_list_ad, "field 'layoutListAdAddaptr'");
    // This view is cast to the field's AdView type, so a layout_middle_ad_admob view of another
    // type fails here even though its presence is optional.
    target.layoutListAdAdmob = finder.castView((View) finder.findOptionalView(source, R.id.layout_middle_ad_admob, null), R.id.layout_middle_ad_admob, "field 'layoutListAdAdmob'");
  }

  @Override
  public void unbind(T target) {
    // Every field bound above, the optional ones included, is nulled here.
    target.imageNews = null;
    target.textTitle = null;
    target.textDescription = null;
    target.textUpdate = null;
    target.layoutMain = null;
    target.layoutItem = null;
    target.imageClock = null;
    target.layoutBadges = null;
    target.scrollBadges = null;
    target.layoutAds = null;
    target.layoutListAdAddaptr = null;
    target.layoutListAdAdmob = null;
  }
}
