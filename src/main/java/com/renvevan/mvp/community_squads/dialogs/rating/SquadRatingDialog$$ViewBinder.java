/*
 * Binds ten views of SquadRatingDialog from its layout and connects the add and close buttons to
 * onSave and onCancel. Every lookup is required, so a layout missing any of these ids fails at
 * bind time, and the error message names the quoted field or method. unbind later sets each bound
 * field back to null.
 */
package com.renvevan.mvp.community_squads.dialogs.rating;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadRatingDialog$$ViewBinder<T extends SquadRatingDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_min, "field 'textMin'");
    target.textMin = finder.castView(view, R.id.text_min, "field 'textMin'");
    view = finder.findRequiredView(source, R.id.text_max, "field 'textMax'");
    target.textMax = finder.castView(view, R.id.text_max, "field 'textMax'");
    view = finder.findRequiredView(source, R.id.seek_min, "field 'seekMin'");
    target.seekMin = finder.castView(view, R.id.seek_min, "field 'seekMin'");
    view = finder.findRequiredView(source, R.id.seek_max, "field 'seekMax'");
    target.seekMax = finder.castView(view, R.id.seek_max, "field 'seekMax'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The card is cast to the field's type, so a view with this id but of another class fails here
    // rather than later during theming.
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider field is a plain View, so it is assigned without a cast.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.text_min_title, "field 'textMinTitle'");
    target.textMinTitle = finder.castView(view, R.id.text_min_title, "field 'textMinTitle'");
    view = finder.findRequiredView(source, R.id.text_max_title, "field 'textMaxTitle'");
    target.textMaxTitle = finder.castView(view, R.id.text_max_title, "field 'textMaxTitle'");
    view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
    // The debounced listener ignores repeat taps until the next frame is posted, which keeps a
    // double tap from calling onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls all ten fields set in bind, releasing the dialog's view references. The button
    // listeners stay attached to the views.
    target.textMin = null;
    target.textMax = null;
    target.seekMin = null;
    target.seekMax = null;
    target.layoutMain = null;
    target.cardView = null;
    target.textTitle = null;
    target.divider = null;
    target.textMinTitle = null;
    target.textMaxTitle = null;
  }
}
