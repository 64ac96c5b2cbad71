/*
 * Copies five views from the fragment's inflated layout into the matching fields of a
 * StatsFragment and wires clicks on the language switch to its onSwitchComments method. unbind
 * clears the same five fields. ButterKnife calls bind and unbind in that order around the view's
 * lifetime.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class StatsFragment$$ViewBinder<T extends StatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, and the quoted text names the field in
    // that error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.statsRecyclerView, "field 'statsRecyclerView'");
    target.statsRecyclerView = finder.castView(view, R.id.statsRecyclerView, "field 'statsRecyclerView'");
    view = finder.findRequiredView(source, R.id.text_current_language, "field 'textCurrentLanguage'");
    target.textCurrentLanguage = finder.castView(view, R.id.text_current_language, "field 'textCurrentLanguage'");
    view = finder.findRequiredView(source, R.id.switch_language, "field 'switchLanguage' and method 'onSwitchComments'");
    target.switchLanguage = finder.castView(view, R.id.switch_language, "field 'switchLanguage'");
    // The listener goes on the same switch view that was just stored in the field. The debouncing
    // base class drops clicks that arrive in quick succession, so one tap stores the preference
    // and rebuilds the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchComments();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_switch_language, "field 'layoutSwitchLanguage'");
    target.layoutSwitchLanguage = finder.castView(view, R.id.layout_switch_language, "field 'layoutSwitchLanguage'");
    view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.statsRecyclerView = null;
    target.textCurrentLanguage = null;
    target.switchLanguage = null;
    target.layoutSwitchLanguage = null;
    target.layoutMain = null;
  }
}
