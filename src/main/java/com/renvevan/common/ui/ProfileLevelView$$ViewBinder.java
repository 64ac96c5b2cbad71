/*
 * Binds the four child views of ProfileLevelView (main constraint layout, badge image, name text
 * and XP text) from the inflated layout into its fields. Each is a required view, and unbind nulls
 * all four.
 */
package com.renvevan.common.ui;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ProfileLevelView$$ViewBinder<T extends com.renvevan.common.ui.ProfileLevelView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        // The field imageView binds to the id named image. The quoted description names the field
        // so that a failed lookup reports which field it was.
        target.imageView = finder.castView(finder.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textXp = finder.castView(finder.findRequiredView(source, R.id.text_xp, "field 'textXp'"), R.id.text_xp, "field 'textXp'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageView = null;
        target.textName = null;
        target.textXp = null;
    }
}
