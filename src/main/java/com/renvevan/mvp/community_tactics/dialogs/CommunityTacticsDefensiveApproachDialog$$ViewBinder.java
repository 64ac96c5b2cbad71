/*
 * Binds the six views that CommunityTacticsDefensiveApproachDialog declares, after letting
 * FilterDialog$$ViewBinder bind the parent's fields. Each id must exist in the dialog's content
 * and is cast to its field's type. unbind first clears the parent's fields, then nulls these six.
 */
package com.renvevan.mvp.community_tactics.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class CommunityTacticsDefensiveApproachDialog$$ViewBinder<T extends CommunityTacticsDefensiveApproachDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Calling the parent first fills the inherited FilterDialog fields, matching the super
        // call at the top of unbind.
        super.bind(finder, target, source);
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textDescription = finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.textDeep = finder.castView((View) finder.findRequiredView(source, R.id.text_deep, "field 'textDeep'"), R.id.text_deep, "field 'textDeep'");
        target.textBalanced = finder.castView((View) finder.findRequiredView(source, R.id.text_balanced, "field 'textBalanced'"), R.id.text_balanced, "field 'textBalanced'");
        target.textHigh = finder.castView((View) finder.findRequiredView(source, R.id.text_high, "field 'textHigh'"), R.id.text_high, "field 'textHigh'");
        target.textAggressive = finder.castView((View) finder.findRequiredView(source, R.id.text_aggressive, "field 'textAggressive'"), R.id.text_aggressive, "field 'textAggressive'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.layoutMain = null;
        target.textDescription = null;
        target.textDeep = null;
        target.textBalanced = null;
        target.textHigh = null;
        target.textAggressive = null;
    }
}
