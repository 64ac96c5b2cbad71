/*
 * Finds the required tab layout and view pager in the source and casts them onto the fragment's
 * fields; unbind sets both back to null.
 */
package com.renvevan.mvp.choose_builder_formation;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ChooseBuilderFormationFragment$$ViewBinder<T extends ChooseBuilderFormationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.formation_defense_tabs, "field 'formationTabLayout'");
    target.formationTabLayout = finder.castView(view, R.id.formation_defense_tabs, "field 'formationTabLayout'");
    view = finder.findRequiredView(source, R.id.formation_defense_tabs_pager, "field 'formationViewPager'");
    target.formationViewPager = finder.castView(view, R.id.formation_defense_tabs_pager, "field 'formationViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.formationTabLayout = null;
    target.formationViewPager = null;
  }
}
