/*
 * Finds the root layout, icon and name views of one backend asset row by id, casts each to its
 * field type in VersionItemViewHolder_backendAssets and stores it. unbind sets the same three
 * fields back to null. No click is wired here, because the holder sets the row click on each bind.
 */
package com.renvevan.mvp.card_generator.dialogs.version_backend_assets;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class VersionItemViewHolder_backendAssets$$ViewBinder<T extends VersionItemViewHolder_backendAssets> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'"), R.id.layout_main, "field 'rootLayout'");
        target.imageIcon = finder.castView((View) finder.findRequiredView(source, R.id.image_icon, "field 'imageIcon'"), R.id.image_icon, "field 'imageIcon'");
        target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.imageIcon = null;
        target.textName = null;
    }
}
