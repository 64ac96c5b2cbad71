/*
 * Binds a category row's title, horizontal recycler, root layout and bottom spacer to the view
 * holder by id. The spacer is stored as a plain View, so it needs no cast. unbind nulls the same
 * four fields. No click listeners are set here; the holder sets its own during bind.
 */
package com.renvevan.mvp.profile.achievements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AchievementCategoriesViewHolder$$ViewBinder<T extends AchievementCategoriesViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
    target.viewBottomSpace = view;
  }

  @Override public void unbind(T target) {
    target.textTitle = null;
    target.recyclerView = null;
    target.layoutMain = null;
    target.viewBottomSpace = null;
  }
}
