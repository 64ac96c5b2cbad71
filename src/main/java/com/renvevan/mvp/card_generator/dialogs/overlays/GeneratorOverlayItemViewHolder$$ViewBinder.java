/*
 * Fills the overlay item holder's four view fields from the row layout through ButterKnife's
 * Finder, and sets them back to null on unbind. A missing id or a view of the wrong type makes
 * bind fail rather than leave a field null.
 */
package com.renvevan.mvp.card_generator.dialogs.overlays;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GeneratorOverlayItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.card_generator.dialogs.overlays.GeneratorOverlayItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The string passed with each lookup names the field only for the error raised when the view
     * is absent.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rootLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'rootLayout'"), R.id.layout_main, "field 'rootLayout'");
        target.image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind(T target) {
        target.rootLayout = null;
        target.image = null;
        target.text = null;
        target.divider = null;
    }
}
