/*
 * Connects the squad filter dialog's layout to its fields. Three value labels, three seek bars and
 * the root layout are looked up and cast, and the add and close buttons get click listeners that
 * call onSave and onCancel on the dialog. bind has to run after the dialog's content view is set,
 * because findRequiredView throws when an id is absent. unbind later nulls the seven fields.
 */
package com.renvevan.mvp.community_squads.dialogs.cln;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SquadClnDialog$$ViewBinder<T extends com.renvevan.mvp.community_squads.dialogs.cln.SquadClnDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_clubs, "field 'textClubs'");
    target.textClubs = finder.castView(view, R.id.text_clubs, "field 'textClubs'");
    view = finder.findRequiredView(source, R.id.text_leagues, "field 'textLeagues'");
    target.textLeagues = finder.castView(view, R.id.text_leagues, "field 'textLeagues'");
    view = finder.findRequiredView(source, R.id.text_nations, "field 'textNations'");
    target.textNations = finder.castView(view, R.id.text_nations, "field 'textNations'");
    view = finder.findRequiredView(source, R.id.seek_clubs, "field 'seekClubs'");
    target.seekClubs = finder.castView(view, R.id.seek_clubs, "field 'seekClubs'");
    view = finder.findRequiredView(source, R.id.seek_leagues, "field 'seekLeagues'");
    target.seekLeagues = finder.castView(view, R.id.seek_leagues, "field 'seekLeagues'");
    view = finder.findRequiredView(source, R.id.seek_nations, "field 'seekNations'");
    target.seekNations = finder.castView(view, R.id.seek_nations, "field 'seekNations'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    // The add button is looked up only to attach a listener, so no field holds it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_add, "method 'onSave'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the button views.
    target.textClubs = null;
    target.textLeagues = null;
    target.textNations = null;
    target.seekClubs = null;
    target.seekLeagues = null;
    target.seekNations = null;
    target.layoutMain = null;
  }
}
