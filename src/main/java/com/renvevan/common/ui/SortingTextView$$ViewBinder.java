/*
 * Binds the four required views of a SortingTextView by id, failing on any missing id, and nulls
 * them on unbind. viewStartSpace stays a plain View and needs no cast.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SortingTextView$$ViewBinder<T extends SortingTextView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.imageArrow = finder.castView(finder.findRequiredView(source, R.id.image_arrow, "field 'imageArrow'"), R.id.image_arrow, "field 'imageArrow'");
        target.viewStartSpace = finder.findRequiredView(source, R.id.view_start_space, "field 'viewStartSpace'");
    }

    /**
     * Clears all four fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.textTitle = null;
        target.imageArrow = null;
        target.viewStartSpace = null;
    }
}
