/*
 * Binds the sorting dialog's container and its four option TextViews to the views with matching
 * ids in source, after the FilterDialog binder has handled the parent's fields. Each lookup is
 * required and cast to the field's type, and the quoted field name is used in ButterKnife's error
 * if a view is missing or mistyped. unbind calls the parent first and then nulls the same five
 * fields so the dialog stops holding its views.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CommunityTacticsSortingDialog$$ViewBinder<T extends CommunityTacticsSortingDialog>
        extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_most_popular, "field 'textMostPopular'");
        target.textMostPopular = finder.castView(view, R.id.text_most_popular, "field 'textMostPopular'");
        view = finder.findRequiredView(source, R.id.text_least_popular, "field 'textLeastPopular'");
        target.textLeastPopular = finder.castView(view, R.id.text_least_popular, "field 'textLeastPopular'");
        view = finder.findRequiredView(source, R.id.text_newest, "field 'textNewest'");
        target.textNewest = finder.castView(view, R.id.text_newest, "field 'textNewest'");
        view = finder.findRequiredView(source, R.id.text_oldest, "field 'textOldest'");
        target.textOldest = finder.castView(view, R.id.text_oldest, "field 'textOldest'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.textMostPopular = null;
        target.textLeastPopular = null;
        target.textNewest = null;
        target.textOldest = null;
    }
}
