/*
 * Connects GallerySetTagDialog's description text, unreachable notice and tier container to its
 * layout and releases them again, each time after FilterDialog's own binding has run.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class GallerySetTagDialog$$ViewBinder<T extends GallerySetTagDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Each lookup fails if its id is missing from the source, with the quoted field name in
        // the failure, and castView checks the view against the field's type.
        target.textDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_description, "field 'textDescription'"), R.id.text_description, "field 'textDescription'");
        target.textUnreachable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_unreachable, "field 'textUnreachable'"), R.id.text_unreachable, "field 'textUnreachable'");
        target.layoutTiers = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_tiers, "field 'layoutTiers'"), R.id.layout_tiers, "field 'layoutTiers'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // The fields are cleared after the parent's unbind, so the dialog keeps no references to
        // these views.
        target.textDescription = null;
        target.textUnreachable = null;
        target.layoutTiers = null;
    }
}
