/*
 * Binds the dialog's main layout and list views by id into its fields, after the parent binder has
 * bound its own fields. Unbind releases them the same way, parent first.
 */
package com.renvevan.mvp.community.details.tabs.home.dialogs;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;
import com.renvevan.view.FixedHeightRecyclerView;

public class CommunityHomeMatchesDialog$$ViewBinder<T extends CommunityHomeMatchesDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the FilterDialog fields it covers are set before these
        // two. A missing id makes findRequiredView fail, naming the quoted field.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing the fields means the dialog keeps no view references once unbound.
        target.layoutMain = null;
        target.recyclerView = null;
    }
}
