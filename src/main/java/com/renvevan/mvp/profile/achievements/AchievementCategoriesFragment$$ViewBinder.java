/*
 * Connects the achievement categories screen to its fragment. bind stores the root layout, title
 * text and recycler on the target. It gives the back image a debounced listener that calls onBack.
 * The back image is not kept in a field, so unbind nulls only the three stored views.
 */
package com.renvevan.mvp.profile.achievements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class AchievementCategoriesFragment$$ViewBinder<T extends AchievementCategoriesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    // The description names only the method, because this view is used just to carry the click
    // handler.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutMain = null;
    target.textTitle = null;
    target.recyclerView = null;
  }
}
