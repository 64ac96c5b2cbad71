/*
 * Binds the price dialog's views by resource id onto the target's fields after the parent binder
 * has bound its own. Taps on the add button are routed to onAdd through a debouncing click
 * listener. unbind clears the same five fields after the parent's unbind. The quoted strings are
 * the descriptions ButterKnife reports when a required view is missing from the layout.
 */
package com.renvevan.mvp.my_squadlist.dialogs.price;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class MySquadsPriceDialog$$ViewBinder<T extends MySquadsPriceDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.viewKeyboardSpace = (View) finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
        target.editMinPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_min_price, "field 'editMinPrice'"), R.id.edit_min_price, "field 'editMinPrice'");
        target.editMaxPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_max_price, "field 'editMaxPrice'"), R.id.edit_max_price, "field 'editMaxPrice'");
        // A single lookup supplies both the textAdd field and the view that receives the onAdd
        // click listener.
        View view = (View) finder.findRequiredView(source, R.id.text_add, "field 'textAdd' and method 'onAdd'");
        target.textAdd = (TextView) finder.castView(view, R.id.text_add, "field 'textAdd'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so onAdd is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdd();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulls every field bound above, so the target keeps no view references after unbinding.
        target.layoutMain = null;
        target.viewKeyboardSpace = null;
        target.editMinPrice = null;
        target.editMaxPrice = null;
        target.textAdd = null;
    }
}
