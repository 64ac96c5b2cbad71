/*
 * Binds FilterNameDialog to its layout after the parent binder has bound the shared dialog fields.
 * It stores the keyboard spacer view and the search edit text on the dialog and routes taps on the
 * clear icon to onClear through a debouncing listener; unbind clears the two fields after the
 * parent's.
 */
package com.renvevan.common.filter_drawers.name;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterNameDialog$$ViewBinder<T extends FilterNameDialog> extends FilterDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.viewKeyboardSpace = finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
        // The field editName is bound to the view with id edit_search.
        target.editName = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editName'"), R.id.edit_search, "field 'editName'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.image_search_clear, "method 'onClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.viewKeyboardSpace = null;
        target.editName = null;
    }
}
