/*
 * Connects the three views of a chemistry style row to RppMaxChemItemViewHolder's fields by id and
 * casts each one to its field's type; unbind sets all three back to null.
 */
package com.renvevan.mvp.player.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RppMaxChemItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.rpp_max.RppMaxChemItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.image_chem, "field 'imageChem'");
        target.imageChem = finder.castView(view, R.id.image_chem, "field 'imageChem'");
        view = finder.findRequiredView(source, R.id.text_chem, "field 'textChem'");
        target.textChem = finder.castView(view, R.id.text_chem, "field 'textChem'");
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.imageChem = null;
        target.textChem = null;
    }
}
