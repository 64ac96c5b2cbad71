/*
 * Extends the base home-tab binder. Bind first lets the parent fill the shared fields, then binds
 * the squad name and date views and makes the "all" text call onTextAll. Unbind clears the
 * parent's fields and the two text views.
 */
package com.renvevan.mvp.home.tabs.current_totw;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.home.tabs.base.HomeTabBaseFragment$$ViewBinder;

public class CurrentTotwFragment$$ViewBinder<T extends CurrentTotwFragment> extends HomeTabBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.squadNameTextView = finder.castView((View) finder.findRequiredView(source, R.id.squad_name, "field 'squadNameTextView'"), R.id.squad_name, "field 'squadNameTextView'");
        target.squadDateTextView = finder.castView((View) finder.findRequiredView(source, R.id.squad_date, "field 'squadDateTextView'"), R.id.squad_date, "field 'squadDateTextView'");
        View view;
        view = finder.findRequiredView(source, R.id.text_all, "method 'onTextAll'");
        // The debouncing listener ignores further taps until the current one is handled, so rapid
        // taps call onTextAll once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onTextAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, mirroring the order in bind.
        super.unbind(target);

        target.squadNameTextView = null;
        target.squadDateTextView = null;
    }
}
