/*
 * Binds the icon, name and root layout of a card-version row to the view holder's fields; no click
 * listeners are wired here, since the holder sets its own row click in bind, and unbind nulls the
 * three fields.
 */
package com.renvevan.mvp.filter.chooser.cardversions;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenericFilterChooserCardVersionsItemViewHolder$$ViewBinder<T extends GenericFilterChooserCardVersionsItemViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rootLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_root, "field 'rootLayout'"), R.id.layout_root, "field 'rootLayout'");
        target.iconImageView = (ImageView) finder.castView(finder.findRequiredView(source, R.id.card_version_icon, "field 'iconImageView'"), R.id.card_version_icon, "field 'iconImageView'");
        target.nameTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.card_version_name, "field 'nameTextView'"), R.id.card_version_name, "field 'nameTextView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the row listener set by the holder stays on the root view.
        target.rootLayout = null;
        target.iconImageView = null;
        target.nameTextView = null;
    }
}
