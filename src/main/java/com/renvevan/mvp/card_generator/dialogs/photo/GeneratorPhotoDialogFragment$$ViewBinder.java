/*
 * Wires the photo dialog's fields and click handlers to their views by resource id through
 * ButterKnife's Finder. Fourteen fields are assigned. Three of those views, the clear button, the
 * drop-down arrow and the year label, also get click listeners. The close and OK buttons get
 * listeners only and no field. unbind nulls the fields but leaves the listeners on the views.
 */
package com.renvevan.mvp.card_generator.dialogs.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class GeneratorPhotoDialogFragment$$ViewBinder<T extends com.renvevan.mvp.card_generator.dialogs.photo.GeneratorPhotoDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.valueEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        // One lookup serves both the field cast and the listener, so this local holds each such
        // view between the two steps.
        View view;
        view = (View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = (ImageView) finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted after the
        // first click has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        target.textTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutYear = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'"), R.id.layout_year, "field 'layoutYear'");
        // The arrow and the year label, bound next, both call handlers that the fragment routes to
        // the same toggle.
        view = (View) finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown' and method 'onImageYear'");
        target.imageDropDown = (ImageView) finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageYear();
            }
        });
        target.layoutYears = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_years, "field 'layoutYears'"), R.id.layout_years, "field 'layoutYears'");
        target.layoutYearsList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_years_list, "field 'layoutYearsList'"), R.id.layout_years_list, "field 'layoutYearsList'");
        view = (View) finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
        target.textYear = (TextView) finder.castView(view, R.id.text_year, "field 'textYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutCard = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'"), R.id.layout_card, "field 'layoutCard'");
        // No cast is needed because the field is declared as a plain View.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.editUrl = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_url, "field 'editUrl'"), R.id.edit_url, "field 'editUrl'");
        target.layoutEditSearch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_player_search, "field 'layoutEditSearch'"), R.id.layout_player_search, "field 'layoutEditSearch'");
        target.textOr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_or, "field 'textOr'"), R.id.text_or, "field 'textOr'");
        ((View) finder.findRequiredView(source, R.id.button_close, "method 'onClose'")).setOnClickListener(new DebouncingOnClickListener() {
            // Close and OK are looked up only to attach listeners; their description string names
            // just the method, for the error message.
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        ((View) finder.findRequiredView(source, R.id.button_ok, "method 'onOk'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOk();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay on the views and keep referring to
        // target until the views themselves are released.
        target.valueEditText = null;
        target.valueClearButton = null;
        target.textTitle = null;
        target.layoutYear = null;
        target.imageDropDown = null;
        target.layoutYears = null;
        target.layoutYearsList = null;
        target.textYear = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.line1 = null;
        target.editUrl = null;
        target.layoutEditSearch = null;
        target.textOr = null;
    }
}
