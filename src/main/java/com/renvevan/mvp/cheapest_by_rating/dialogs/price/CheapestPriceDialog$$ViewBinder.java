/*
 * Binds the price dialog's views and click handlers onto a CheapestPriceDialog by resource id, and
 * clears those fields again on unbind. bind runs once the dialog's layout is set. It assigns seven
 * view fields and routes taps on layout_main, text_select and image_close to the dialog's
 * onLayoutMain, onSave and onCancel. Each handler is wrapped in a debounced listener so that quick
 * repeat taps do not fire twice.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CheapestPriceDialog$$ViewBinder<T extends CheapestPriceDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the layoutMain field and its click handler, so the view is found
        // once and then reused.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLayoutMain();
            }
        });
        target.editPriceMin = finder.castView((View) finder.findRequiredView(source, R.id.edit_price_min, "field 'editPriceMin'"), R.id.edit_price_min, "field 'editPriceMin'");
        target.editPriceMax = finder.castView((View) finder.findRequiredView(source, R.id.edit_price_max, "field 'editPriceMax'"), R.id.edit_price_max, "field 'editPriceMax'");
        // viewBottomSpace is a plain View, so the lookup result is assigned without the cast step.
        target.viewBottomSpace = (View) finder.findRequiredView(source, R.id.view_bottom_space, "field 'viewBottomSpace'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        view = (View) finder.findRequiredView(source, R.id.text_select, "field 'textApply' and method 'onSave'");
        target.textApply = finder.castView(view, R.id.text_select, "field 'textApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSave();
            }
        });
        // image_close has only a click handler and no field, so unbind has nothing of its to
        // clear.
        view = (View) finder.findRequiredView(source, R.id.image_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.editPriceMin = null;
        target.editPriceMax = null;
        target.viewBottomSpace = null;
        target.recyclerView = null;
        target.layoutPopup = null;
        target.textApply = null;
    }
}
