/*
 * Binds the six stat-column header views of PlayerListThirdFragment on top of the views bound by
 * the base binder, and sets them back to null on unbind. Each view is looked up by id and cast to
 * its field's type. A missing id makes ButterKnife fail, with the quoted field name in the
 * message.
 */
package com.renvevan.mvp.players_list.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerListThirdFragment$$ViewBinder<T extends PlayerListThirdFragment> extends PlayerListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.sorting_pac, "field 'sortingTitlePac'");
    target.sortingTitlePac = finder.castView(view, R.id.sorting_pac, "field 'sortingTitlePac'");
    view = finder.findRequiredView(source, R.id.sorting_sho, "field 'sortingTitleSho'");
    target.sortingTitleSho = finder.castView(view, R.id.sorting_sho, "field 'sortingTitleSho'");
    view = finder.findRequiredView(source, R.id.sorting_pas, "field 'sortingTitlePas'");
    target.sortingTitlePas = finder.castView(view, R.id.sorting_pas, "field 'sortingTitlePas'");
    view = finder.findRequiredView(source, R.id.sorting_dri, "field 'sortingTitleDri'");
    target.sortingTitleDri = finder.castView(view, R.id.sorting_dri, "field 'sortingTitleDri'");
    view = finder.findRequiredView(source, R.id.sorting_def, "field 'sortingTitleDef'");
    target.sortingTitleDef = finder.castView(view, R.id.sorting_def, "field 'sortingTitleDef'");
    view = finder.findRequiredView(source, R.id.sorting_phy, "field 'sortingTitlePhy'");
    target.sortingTitlePhy = finder.castView(view, R.id.sorting_phy, "field 'sortingTitlePhy'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These are cleared after super.unbind so the fragment holds no view references once the
    // layout is released.
    target.sortingTitlePac = null;
    target.sortingTitleSho = null;
    target.sortingTitlePas = null;
    target.sortingTitleDri = null;
    target.sortingTitleDef = null;
    target.sortingTitlePhy = null;
  }
}
