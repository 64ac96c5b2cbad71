/*
 * Binds the five views that CommunityTacticsBuildUpDialog declares, on top of the fields that
 * FilterDialog$$ViewBinder binds for the FilterDialog parent. Each view is required and is cast to
 * its field's type, and unbind nulls the same five fields.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CommunityTacticsBuildUpDialog$$ViewBinder<T extends CommunityTacticsBuildUpDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so inherited fields are filled before this dialog's own.
        super.bind(finder, target, source);
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textBuildUpDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_build_up_description, "field 'textBuildUpDescription'"), R.id.text_build_up_description, "field 'textBuildUpDescription'");
        target.textStyleBalanced = finder.castView((View) finder.findRequiredView(source, R.id.text_style_balanced, "field 'textStyleBalanced'"), R.id.text_style_balanced, "field 'textStyleBalanced'");
        target.textStyleCounter = finder.castView((View) finder.findRequiredView(source, R.id.text_style_counter, "field 'textStyleCounter'"), R.id.text_style_counter, "field 'textStyleCounter'");
        target.textStyleShortPassing = finder.castView((View) finder.findRequiredView(source, R.id.text_style_short_passing, "field 'textStyleShortPassing'"), R.id.text_style_short_passing, "field 'textStyleShortPassing'");
    }

    @Override
    public void unbind(T target) {
        // Calling the parent's unbind as well clears the inherited fields, so none of the dialog's
        // view references survive unbinding.
        super.unbind(target);
        target.layoutMain = null;
        target.textBuildUpDescription = null;
        target.textStyleBalanced = null;
        target.textStyleCounter = null;
        target.textStyleShortPassing = null;
    }
}
