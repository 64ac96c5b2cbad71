/*
 * Binds the sort dialog's layout views to its fields and wires three click targets to its
 * handlers. bind looks up each required view by id under the source, casts it to the field's type
 * and stores it on the target. The backdrop, close view and title row get debounced listeners that
 * call onMain, onCancel and onLayoutTitle. A missing view or a view of the wrong class makes
 * binding fail, and the description string names the field or method in that error.
 */
package com.renvevan.mvp.scanner.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SortScannerPacksDialog$$ViewBinder<T extends SortScannerPacksDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // layout_main is both a field and a click target, so it is looked up once and reused for
        // both.
        View view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
        target.layoutMain = (ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        // The debouncing listener ignores clicks that arrive before its re-enable, posted to the
        // main thread, has run, so a double tap reaches onMain once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMain();
            }
        });
        // These remaining fields are only stored; the dialog attaches its own plain listeners to
        // the three row layouts in bindClickListeners.
        target.layoutPopup = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
        target.frameLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'frameLayout'"), R.id.layout_bottom, "field 'frameLayout'");
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutDate = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_date, "field 'layoutDate'"), R.id.layout_date, "field 'layoutDate'");
        target.radioData = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_data, "field 'radioData'"), R.id.radio_data, "field 'radioData'");
        target.layoutTotalValue = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_total_value, "field 'layoutTotalValue'"), R.id.layout_total_value, "field 'layoutTotalValue'");
        target.radioTotalValue = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_total_value, "field 'radioTotalValue'"), R.id.radio_total_value, "field 'radioTotalValue'");
        // The field name and the id differ here; the id decides which view is bound.
        target.layoutAverageData = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_average_value, "field 'layoutAverageData'"), R.id.layout_average_value, "field 'layoutAverageData'");
        target.radioAverageValue = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radio_average_value, "field 'radioAverageValue'"), R.id.radio_average_value, "field 'radioAverageValue'");
        ((View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'")).setOnClickListener(new DebouncingOnClickListener() {
            // The close view has no field, so it is looked up only to attach this listener.
            @Override
            public void doClick(View clicked) {
                target.onCancel();
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'")).setOnClickListener(new DebouncingOnClickListener() {
            // Tapping the title row toggles the bottom sheet rather than closing the dialog.
            @Override
            public void doClick(View clicked) {
                target.onLayoutTitle();
            }
        });
    }

    /**
     * Clears only the view fields; the click listeners stay attached to the views and still
     * reference target.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.layoutPopup = null;
        target.frameLayout = null;
        target.textTitle = null;
        target.layoutDate = null;
        target.radioData = null;
        target.layoutTotalValue = null;
        target.radioTotalValue = null;
        target.layoutAverageData = null;
        target.radioAverageValue = null;
    }
}
