/*
 * Finds the four views of one version row by id and stores them in the VersionItemViewHolder
 * fields, casting all but divider to their declared types. unbind sets the same four fields back
 * to null. No click handler is wired here, because the holder sets the row click in its own bind.
 */
package com.renvevan.mvp.card_generator.dialogs.version;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class VersionItemViewHolder$$ViewBinder<T extends VersionItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rootLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_card_version_layout, "field 'rootLayout'"), R.id.item_filter_card_version_layout, "field 'rootLayout'");
        target.iconImageView = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_card_version_photo, "field 'iconImageView'"), R.id.item_filter_card_version_photo, "field 'iconImageView'");
        target.nameTextView = finder.castView((View) finder.findRequiredView(source, R.id.item_filter_card_version_name, "field 'nameTextView'"), R.id.item_filter_card_version_name, "field 'nameTextView'");
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
        target.divider = null;
    }
}
