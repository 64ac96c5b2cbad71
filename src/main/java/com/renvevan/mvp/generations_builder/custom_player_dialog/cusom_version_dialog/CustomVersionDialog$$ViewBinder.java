/*
 * Connects a CustomVersionDialog to the views in its layout by id and wires three click handlers
 * to the dialog's methods. bind looks up each view with findRequiredView, casts it to the field's
 * type and stores it in the target's package-private fields. Clicks go through
 * DebouncingOnClickListener, which drops a second click that arrives before the first one has been
 * handled. unbind clears only the view fields and leaves the listeners on the views.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class CustomVersionDialog$$ViewBinder<T extends com.renvevan.mvp.generations_builder.custom_player_dialog.cusom_version_dialog.CustomVersionDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error that findRequiredView raises, so a layout
        // missing any of these ids makes binding throw instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        // One view supplies both the valueClearButton field and the onClearSearch click. The
        // shared view variable must get its listener before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.image_clear, "field 'valueClearButton' and method 'onClearSearch'");
        target.valueClearButton = finder.castView(view, R.id.image_clear, "field 'valueClearButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearSearch();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_search, "field 'layoutSearch'");
        target.layoutSearch = finder.castView(view, R.id.layout_search, "field 'layoutSearch'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider field is a plain View, so it is stored without a cast.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.layout_years, "field 'layoutYears'");
        target.layoutYears = finder.castView(view, R.id.layout_years, "field 'layoutYears'");
        view = finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown'");
        target.imageDropDown = finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
        view = finder.findRequiredView(source, R.id.layout_years_list, "field 'layoutYearsList'");
        target.layoutYearsList = finder.castView(view, R.id.layout_years_list, "field 'layoutYearsList'");
        view = finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
        target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
        // button_close is bound only for its click and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.button_close, "method 'onCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this, any dialog method that touches these fields, such as applyTheme or setYear,
        // would dereference null.
        target.textTitle = null;
        target.recyclerView = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.layoutSearch = null;
        target.layoutMain = null;
        target.layoutCard = null;
        target.divider = null;
        target.layoutYears = null;
        target.imageDropDown = null;
        target.layoutYearsList = null;
        target.textYear = null;
        target.layoutYear = null;
    }
}
