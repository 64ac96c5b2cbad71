/*
 * ButterKnife binder for RppFragment: bind finds the required pager_rpp_layout view, casts it to
 * RppView and stores it; unbind clears it.
 */
package com.renvevan.mvp.player.pager.non_graph;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.view.RppView;

public class RppFragment$$ViewBinder<T extends RppFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // @formatter:off
    view = finder.findRequiredView(source, R.id.pager_rpp_layout, "field 'rppView'");
    // A layout lacking this id, or holding another view type there, fails at bind time.
    target.rppView = (RppView) finder.castView(view, R.id.pager_rpp_layout, "field 'rppView'");
    // @formatter:on
  }

  @Override public void unbind(T target) {
    target.rppView = null;
  }
}
