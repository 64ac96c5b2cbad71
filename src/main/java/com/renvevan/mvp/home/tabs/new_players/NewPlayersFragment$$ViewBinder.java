/*
 * Connects NewPlayersFragment to its layout's divider view. The parent binder runs first in both
 * bind and unbind, so the parent's fields are set before the divider and are cleared before it on
 * teardown.
 */
package com.renvevan.mvp.home.tabs.new_players;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment$$ViewBinder;

public class NewPlayersFragment$$ViewBinder<T extends NewPlayersFragment> extends HomeTabBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no R.id.divider, so the fragment's divider field
    // is never left null after bind.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.divider = null;
  }
}
