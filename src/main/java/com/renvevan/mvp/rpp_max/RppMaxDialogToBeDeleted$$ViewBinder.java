/*
 * Connects an RppMaxDialogToBeDeleted to its inflated layout. bind looks up the three required
 * views by id, casts them into the dialog's fields, and sends debounced clicks on the hide button
 * to onHide. unbind clears the fields again. bind has to run after the content view is set,
 * because each required lookup fails when its id is absent.
 */
package com.renvevan.mvp.rpp_max;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsPanelView;

public class RppMaxDialogToBeDeleted$$ViewBinder<T extends RppMaxDialogToBeDeleted> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted descriptions only name the field or method in the error raised when a view is
        // missing.
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.chemistryDiamondsPanelView = finder.castView((View) finder.findRequiredView(source, R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'"), R.id.view_chemistry_panel, "field 'chemistryDiamondsPanelView'");
        ((View) finder.findRequiredView(source, R.id.button_hide, "method 'onHide'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHide();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared; the click listener stays on the hide button view.
        target.layoutMain = null;
        target.recyclerView = null;
        target.chemistryDiamondsPanelView = null;
    }
}
