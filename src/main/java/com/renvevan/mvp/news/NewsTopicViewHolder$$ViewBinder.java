/*
 * Binds and unbinds the two views of a topic chip holder: its container and its label. Both are
 * required, so an item view that lacks either id, or holds a different view type, fails the bind.
 */
package com.renvevan.mvp.news;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class NewsTopicViewHolder$$ViewBinder<T extends NewsTopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
    target.textTopic = finder.castView((View) finder.findRequiredView(source, R.id.text_topic, "field 'textTopic'"), R.id.text_topic, "field 'textTopic'");
  }

  @Override
  public void unbind(T target) {
    target.layoutMain = null;
    target.textTopic = null;
  }
}
