/*
 * Binds the language row holder's text, flag image and root layout by id, failing on any missing
 * view. unbind nulls all three fields so the holder releases them.
 */
package com.renvevan.mvp.settings.language;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SettingsLanguageItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.settings.language.SettingsLanguageItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textLanguage = finder.castView(finder.findRequiredView(source, R.id.text_language, "field 'textLanguage'"), R.id.text_language, "field 'textLanguage'");
    target.imageFlag = finder.castView(finder.findRequiredView(source, R.id.image_flag, "field 'imageFlag'"), R.id.image_flag, "field 'imageFlag'");
    target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Clears exactly the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.textLanguage = null;
    target.imageFlag = null;
    target.layoutMain = null;
  }
}
