/*
 * Wires a featured squad-battles row to its holder. bind finds each view by id in the row, casts
 * it and stores it on the holder's fields, and attaches a debounced click listener on the row's
 * main layout that calls onLayoutMain. unbind nulls the eleven stored fields; the main layout has
 * no field, so its listener is left in place.
 */
package com.renvevan.mvp.squad_battles;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadBattlesFeaturedViewHolder$$ViewBinder<T extends SquadBattlesFeaturedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view missing from the layout fails here, with the quoted field name in the message,
    // instead of as a null later.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
    target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
    view = finder.findRequiredView(source, R.id.text_chemistry, "field 'textChemistry'");
    target.textChemistry = finder.castView(view, R.id.text_chemistry, "field 'textChemistry'");
    // The five rating icons are bound separately because setRating tints each against its own
    // threshold.
    view = finder.findRequiredView(source, R.id.image_rating_1, "field 'imageRating1'");
    target.imageRating1 = finder.castView(view, R.id.image_rating_1, "field 'imageRating1'");
    view = finder.findRequiredView(source, R.id.image_rating_2, "field 'imageRating2'");
    target.imageRating2 = finder.castView(view, R.id.image_rating_2, "field 'imageRating2'");
    view = finder.findRequiredView(source, R.id.image_rating_3, "field 'imageRating3'");
    target.imageRating3 = finder.castView(view, R.id.image_rating_3, "field 'imageRating3'");
    view = finder.findRequiredView(source, R.id.image_rating_4, "field 'imageRating4'");
    target.imageRating4 = finder.castView(view, R.id.image_rating_4, "field 'imageRating4'");
    view = finder.findRequiredView(source, R.id.image_rating_5, "field 'imageRating5'");
    target.imageRating5 = finder.castView(view, R.id.image_rating_5, "field 'imageRating5'");
    view = finder.findRequiredView(source, R.id.text_team, "field 'textTeam'");
    target.textTeam = finder.castView(view, R.id.text_team, "field 'textTeam'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    // The row is bound only for its click, which reaches whichever listener the last bind stored.
    view = finder.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Leaves the holder without view references; bind must run again before setRating or
   * setChemistry can be used.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.textName = null;
    target.textRating = null;
    target.textChemistry = null;
    target.imageRating1 = null;
    target.imageRating2 = null;
    target.imageRating3 = null;
    target.imageRating4 = null;
    target.imageRating5 = null;
    target.textTeam = null;
    target.progress = null;
  }
}
