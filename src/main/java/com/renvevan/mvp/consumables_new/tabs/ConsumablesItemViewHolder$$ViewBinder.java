/*
 * Looks up the five views of one list row by id, casts each one to its field's type, and stores it
 * in the view holder; unbind sets all five fields back to null. Every lookup is required, so the
 * row layout must contain layout_main, text_name, text_price, text_updated and image_name, each of
 * a type that fits its field.
 */
package com.renvevan.mvp.consumables_new.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ConsumablesItemViewHolder$$ViewBinder<T extends ConsumablesItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = (TextView) finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_updated, "field 'textUpdated'");
        target.textUpdated = (TextView) finder.castView(view, R.id.text_updated, "field 'textUpdated'");
        view = finder.findRequiredView(source, R.id.image_name, "field 'imageName'");
        target.imageName = (AppCompatImageView) finder.castView(view, R.id.image_name, "field 'imageName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.layoutMain = null;
        target.textName = null;
        target.textPrice = null;
        target.textUpdated = null;
        target.imageName = null;
    }
}
