/*
 * Connects a fragment's fields to the views in an inflated layout and routes two button clicks
 * back to the fragment. bind looks up each view by its resource id, casts it to the field's type,
 * stores it on the target, and attaches click listeners to the YouTube and TikTok button layouts.
 * unbind clears the same sixteen fields so the target no longer holds view references. bind must
 * run before the target reads any of these fields.
 */
package com.renvevan.mvp.news.details.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * Bound to the fragment type, or a subclass, so the binder can write the fragment's
 * package-visible fields directly.
 */
public class NewsDetailsArticleFragment$$ViewBinder<T extends NewsDetailsArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is assigned to its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error, so a layout missing any of these ids fails during binding.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    // This view backs both a field and a click handler, so its description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.layout_youtube_button_top, "field 'layoutYouTube' and method 'onYoutubeButton'");
    target.layoutYouTube = finder.castView(view, R.id.layout_youtube_button_top, "field 'layoutYouTube'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onYoutubeButton
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYoutubeButton();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_tiktok_button, "field 'layoutTikTok' and method 'onTikTokButton'");
    target.layoutTikTok = finder.castView(view, R.id.layout_tiktok_button, "field 'layoutTikTok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTikTokButton();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageHeader'");
    target.imageHeader = finder.castView(view, R.id.image_header, "field 'imageHeader'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
    target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");
    view = finder.findRequiredView(source, R.id.image_author, "field 'imageAuthor'");
    target.imageAuthor = finder.castView(view, R.id.image_author, "field 'imageAuthor'");
    // The text_updated id fills the textDate field; the id and field names differ, so both must be
    // changed together.
    view = finder.findRequiredView(source, R.id.text_updated, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_updated, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_author, "field 'textAuthor'");
    target.textAuthor = finder.castView(view, R.id.text_author, "field 'textAuthor'");
    view = finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'");
    target.layoutBadges = finder.castView(view, R.id.layout_badges, "field 'layoutBadges'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.card, "field 'card'");
    target.card = finder.castView(view, R.id.card, "field 'card'");
    view = finder.findRequiredView(source, R.id.scroll_badges, "field 'scrollBadges'");
    target.scrollBadges = finder.castView(view, R.id.scroll_badges, "field 'scrollBadges'");
  }

  /**
   * Only field references are cleared; the click listeners set in bind remain on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.webView = null;
    target.layoutYouTube = null;
    target.layoutTikTok = null;
    target.scroll = null;
    target.imageHeader = null;
    target.textTitle = null;
    target.textDescription = null;
    target.imageAuthor = null;
    target.textDate = null;
    target.textAuthor = null;
    target.layoutBadges = null;
    target.layoutTop = null;
    target.layoutBottom = null;
    target.card = null;
    target.scrollBadges = null;
  }
}
