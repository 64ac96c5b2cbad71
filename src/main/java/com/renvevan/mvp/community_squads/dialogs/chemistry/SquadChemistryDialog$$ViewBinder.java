/*
 * Wires SquadChemistryDialog's min and max labels, seek bars and root layout to its fields, and
 * routes taps on the add and close buttons to onSave and onCancel. Every lookup is required, so a
 * layout missing any of these ids fails at bind time.
 */
package com.renvevan.mvp.community_squads.dialogs.chemistry;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadChemistryDialog$$ViewBinder<T extends SquadChemistryDialog> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
    // DebouncingOnClickListener ignores clicks that arrive too quickly after an accepted one, so a
    // rapid double tap does not call onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind remain on the button
    // views.
    target.textMin = null;
    target.textMax = null;
    target.seekMin = null;
    target.seekMax = null;
    target.layoutMain = null;
  }
}
