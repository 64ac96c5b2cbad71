/*
 * Binds the three row views of a language item (its name text, its flag image and its clickable
 * container) to the holder's fields, and clears all three on unbind.
 */
package com.renvevan.mvp.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class LanguageItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.language.LanguageItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup here is required, so the row layout must contain all three ids or binding fails.
    view = finder.findRequiredView(source, R.id.text_language, "field 'textLanguage'");
    target.textLanguage = finder.castView(view, R.id.text_language, "field 'textLanguage'");
    view = finder.findRequiredView(source, R.id.image_flag, "field 'imageFlag'");
    target.imageFlag = finder.castView(view, R.id.image_flag, "field 'imageFlag'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.textLanguage = null;
    target.imageFlag = null;
    target.layoutMain = null;
  }
}
