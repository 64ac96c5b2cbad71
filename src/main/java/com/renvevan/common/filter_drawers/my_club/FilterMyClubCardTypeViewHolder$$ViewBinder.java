/*
 * Binds a FilterMyClubCardTypeViewHolder to its item layout: bind stores the main container, the
 * name text and the selection marker on the holder, each looked up with findRequiredView so an
 * absent view fails the bind, and unbind sets those three fields back to null.
 */
package com.renvevan.common.filter_drawers.my_club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class FilterMyClubCardTypeViewHolder$$ViewBinder<T extends FilterMyClubCardTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.viewSelection = finder.findRequiredView(source, R.id.view_selection, "field 'viewSelection'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textName = null;
        target.viewSelection = null;
    }
}
