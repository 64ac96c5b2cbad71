/*
 * Gives the emoji grid fragment its RecyclerView by looking up recycler_grid in the inflated
 * layout, and clears that field again on unbind.
 */
package com.renvevan.mvp.common.dialogs.emoji.grid_fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class EmojiGridFragment$$ViewBinder<T extends EmojiGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted string only names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.recycler_grid, "field 'recyclerGrid'");
    target.recyclerGrid = finder.castView(view, R.id.recycler_grid, "field 'recyclerGrid'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerGrid = null;
  }
}
