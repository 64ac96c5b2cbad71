/*
 * Connects the six views of a position suggestion row to RppMaxItemViewHolder's fields by id;
 * unbind sets all six back to null.
 */
package com.renvevan.mvp.player.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class RppMaxItemViewHolder$$ViewBinder<T extends com.renvevan.mvp.player.rpp_max.RppMaxItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_position, "field 'textPosition'");
        target.textPosition = finder.castView(view, R.id.text_position, "field 'textPosition'");
        view = finder.findRequiredView(source, R.id.text_rating, "field 'textRating'");
        target.textRating = finder.castView(view, R.id.text_rating, "field 'textRating'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is stored without castView because its field type is plain View.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
        target.recyclerChemStyles = finder.castView(view, R.id.recycler_chem_styles, "field 'recyclerChemStyles'");
        view = finder.findRequiredView(source, R.id.image_max, "field 'imageMax'");
        target.imageMax = finder.castView(view, R.id.image_max, "field 'imageMax'");
    }

    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.textPosition = null;
        target.textRating = null;
        target.divider = null;
        target.recyclerChemStyles = null;
        target.imageMax = null;
    }
}
