/*
 * Looks up the achievement tile's root layout, name text, image and unlock/expiry text by id. It
 * casts each one to its field type and stores it on the holder. unbind nulls those four fields. No
 * click handler is set here; the holder sets one on each bind.
 */
package com.renvevan.mvp.profile.achievements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AchievementViewHolder$$ViewBinder<T extends AchievementViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.text_unlocks, "field 'textUnlocks'");
    target.textUnlocks = finder.castView(view, R.id.text_unlocks, "field 'textUnlocks'");
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textName = null;
    target.imageView = null;
    target.textUnlocks = null;
  }
}
