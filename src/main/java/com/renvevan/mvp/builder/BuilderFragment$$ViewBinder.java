/*
 * Binds a BuilderFragment's views by resource id into its fields and wires the save and
 * squad-options views to its click handlers. The fields are filled in bind and cleared in unbind,
 * so the fragment may use them only between those two calls.
 */
package com.renvevan.mvp.builder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class BuilderFragment$$ViewBinder<T extends BuilderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup: it is found first, then cast to the type of the
    // field it fills.
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout, so
    // every id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
    view = finder.findRequiredView(source, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    target.cardConnectionsView = finder.castView(view, R.id.builder_pitch_connections, "field 'cardConnectionsView'");
    view = finder.findRequiredView(source, R.id.builder_pitch_view, "field 'pitchView'");
    target.pitchView = finder.castView(view, R.id.builder_pitch_view, "field 'pitchView'");
    view = finder.findRequiredView(source, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
    target.pitchAndSubsRootView = finder.castView(view, R.id.pitch_and_subs_layout, "field 'pitchAndSubsRootView'");
    view = finder.findRequiredView(source, R.id.squad_header, "field 'squadHeaderView'");
    target.squadHeaderView = finder.castView(view, R.id.squad_header, "field 'squadHeaderView'");
    view = finder.findRequiredView(source, R.id.squad_price_layout, "field 'squadPriceView'");
    target.squadPriceView = finder.castView(view, R.id.squad_price_layout, "field 'squadPriceView'");
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    // The save and options views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.image_save, "method 'onSave'");
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap runs onSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_squad_options, "method 'onSquadOptions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSquadOptions();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven bound fields are cleared; the click listeners set in bind stay on their
    // views.
    target.layoutMain = null;
    target.cardConnectionsView = null;
    target.pitchView = null;
    target.pitchAndSubsRootView = null;
    target.squadHeaderView = null;
    target.squadPriceView = null;
    target.layoutBottom = null;
  }
}
