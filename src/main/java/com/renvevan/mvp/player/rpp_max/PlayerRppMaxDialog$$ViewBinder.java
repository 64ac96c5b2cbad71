/*
 * Connects PlayerRppMaxDialog's layout views to the dialog's fields and click handlers. bind looks
 * up each required view by id in source, casts it to the field's type and stores it in target.
 * Three views also get click listeners that call onMain, onCancel and onLayoutTitle on the dialog.
 * unbind only sets the stored fields back to null and leaves those listeners on the views.
 */
package com.renvevan.mvp.player.rpp_max;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;

public class PlayerRppMaxDialog$$ViewBinder<T extends com.renvevan.mvp.player.rpp_max.PlayerRppMaxDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the given description if the id is missing, so every
     * listed id must exist in the dialog's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // layout_main is both a field and a click target, so one lookup serves both the assignment
        // and the listener.
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener collapses rapid repeat clicks into one, so onMain, and through
        // it the close animation, is not started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onMain();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'");
        target.layoutPopup = finder.castView(view, R.id.layout_popup, "field 'layoutPopup'");
        // The field name frameLayout differs from the id layout_bottom_filters; the dialog uses
        // this view as its bottom sheet.
        view = finder.findRequiredView(source, R.id.layout_bottom_filters, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.layout_bottom_filters, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        target.chemistryDiamondsView1 = finder.castView(view, R.id.view_chemistry_diamonds_1, "field 'chemistryDiamondsView1'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        target.chemistryDiamondsView2 = finder.castView(view, R.id.view_chemistry_diamonds_2, "field 'chemistryDiamondsView2'");
        view = finder.findRequiredView(source, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        target.chemistryDiamondsView3 = finder.castView(view, R.id.view_chemistry_diamonds_3, "field 'chemistryDiamondsView3'");
        // The radios are bound only as fields; the dialog attaches its own check listeners to them
        // in setupViews.
        view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
        target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
        view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
        target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
        view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
        target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        // view_close and layout_title are bound only for clicks and get no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Clears exactly the ten fields that bind assigned, in the same order.
     */
    @Override public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.chemistryDiamondsView1 = null;
        target.chemistryDiamondsView2 = null;
        target.chemistryDiamondsView3 = null;
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.recyclerView = null;
    }
}
