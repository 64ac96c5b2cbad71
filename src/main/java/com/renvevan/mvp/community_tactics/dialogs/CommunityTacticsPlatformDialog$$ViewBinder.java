/*
 * Binds the platform dialog's five ViewGroup fields to the views with matching ids in source,
 * after the FilterDialog binder has bound the parent's fields. Each view is looked up as required
 * and cast to the field's type, and the quoted field name appears in ButterKnife's error if a view
 * is missing or of the wrong type. unbind calls the parent first, then nulls the same five fields
 * so the dialog no longer holds its views.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CommunityTacticsPlatformDialog$$ViewBinder<T extends CommunityTacticsPlatformDialog>
        extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_pc, "field 'layoutPc'");
        target.layoutPc = finder.castView(view, R.id.layout_pc, "field 'layoutPc'");
        view = finder.findRequiredView(source, R.id.layout_xbox, "field 'layoutXbox'");
        target.layoutXbox = finder.castView(view, R.id.layout_xbox, "field 'layoutXbox'");
        view = finder.findRequiredView(source, R.id.layout_ps_4, "field 'layoutPs4'");
        target.layoutPs4 = finder.castView(view, R.id.layout_ps_4, "field 'layoutPs4'");
        view = finder.findRequiredView(source, R.id.layout_ps_5, "field 'layoutPs5'");
        target.layoutPs5 = finder.castView(view, R.id.layout_ps_5, "field 'layoutPs5'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.layoutPc = null;
        target.layoutXbox = null;
        target.layoutPs4 = null;
        target.layoutPs5 = null;
    }
}
