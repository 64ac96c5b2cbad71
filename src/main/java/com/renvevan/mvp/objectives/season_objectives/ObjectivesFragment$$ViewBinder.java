/*
 * Binds the six view fields of an ObjectivesFragment from its layout, and attaches debounced click
 * handlers to the back and comments images, which have no fields of their own. unbind clears only
 * the six fields; the click listeners stay on their views.
 */
package com.renvevan.mvp.objectives.season_objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class ObjectivesFragment$$ViewBinder<T extends ObjectivesFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_toolbar, "field 'layoutToolbar'");
    target.layoutToolbar = finder.castView(view, R.id.layout_toolbar, "field 'layoutToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_objectives, "field 'recyclerObjectives'");
    target.recyclerObjectives = finder.castView(view, R.id.recycler_objectives, "field 'recyclerObjectives'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The layout id is image_favourites while the field is imageFavorite, and the description
    // string uses the field name.
    view = finder.findRequiredView(source, R.id.image_favourites, "field 'imageFavorite'");
    target.imageFavorite = finder.castView(view, R.id.image_favourites, "field 'imageFavorite'");
    view = finder.findRequiredView(source, R.id.text_favourites, "field 'textFavourites'");
    target.textFavourites = finder.castView(view, R.id.text_favourites, "field 'textFavourites'");
    view = finder.findRequiredView(source, R.id.layout_nothing_added, "field 'layoutNothingAdded'");
    target.layoutNothingAdded = finder.castView(view, R.id.layout_nothing_added, "field 'layoutNothingAdded'");
    // This view is found only to attach a listener, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
    // The listener is debounced, so a quick double tap calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, R.id.image_comments, "method 'onComments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComments();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layoutToolbar = null;
    target.recyclerObjectives = null;
    target.textTitle = null;
    target.imageFavorite = null;
    target.textFavourites = null;
    target.layoutNothingAdded = null;
  }
}
