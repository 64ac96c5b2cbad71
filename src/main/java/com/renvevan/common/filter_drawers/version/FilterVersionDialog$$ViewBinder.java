/*
 * Binds the version filter dialog's views and click handlers after the base FilterDialog binder
 * has run, and nulls those same fields on unbind. Each required lookup fails with its quoted field
 * or method description if the layout lacks the id. Every click handler is a
 * DebouncingOnClickListener, which suppresses rapid repeat taps. These bind and unbind lists must
 * stay in step with the dialog's @Bind fields and @OnClick methods.
 */
package com.renvevan.common.filter_drawers.version;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class FilterVersionDialog$$ViewBinder<T extends FilterVersionDialog> extends FilterDialog$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so the fields declared on FilterDialog are also set;
        // skipping it would leave them null.
        super.bind(finder, target, source);

        // castView converts the found view to the field's declared type, here RecyclerView, and
        // reports the id and field name if the view has another type.
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");

        View view;

        // One lookup serves both the field and its click method, which is why the description
        // names both for error messages.
        view = (View) finder.findRequiredView(source, R.id.text_versions, "field 'textVersions' and method 'onVersions'");
        target.textVersions = finder.castView(view, R.id.text_versions, "field 'textVersions'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVersions();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.text_squads, "field 'textSquads' and method 'onSquads'");
        target.textSquads = finder.castView(view, R.id.text_squads, "field 'textSquads'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSquads();
            }
        });

        // The explicit ViewGroup cast pins the generic castView result to the field's type.
        target.layoutSwitch = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch'"), R.id.layout_switch, "field 'layoutSwitch'");
        target.layoutApplyResetButtons = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'"), R.id.layout_apply_reset_buttons, "field 'layoutApplyResetButtons'");
        target.editSearch = finder.castView((View) finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'"), R.id.edit_search, "field 'editSearch'");

        view = (View) finder.findRequiredView(source, R.id.image_clear, "field 'imageSearchClear' and method 'onClearPressed'");
        target.imageSearchClear = finder.castView(view, R.id.image_clear, "field 'imageSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearPressed();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
        target.textSearchYear = finder.castView(view, R.id.text_year, "field 'textSearchYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });

        // The years list container gets no click handler; the dialog's dropdown code fills its
        // rows later.
        target.layoutListDropDownList = finder.castView((View) finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'"), R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
        view = (View) finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
        target.imageYearDropDown = finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageYear();
            }
        });

        target.scrollYears = finder.castView((View) finder.findRequiredView(source, R.id.scroll_years, "field 'scrollYears'"), R.id.scroll_years, "field 'scrollYears'");
        target.textNewestTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_newest_title, "field 'textNewestTitle'"), R.id.text_newest_title, "field 'textNewestTitle'");
        // divider is a plain View, so the found view is assigned without castView. The reset and
        // apply views that follow get only click handlers, because the dialog holds no fields for
        // them.
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");

        ((View) finder.findRequiredView(source, R.id.text_reset, "method 'onReset'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReset();
            }
        });
        ((View) finder.findRequiredView(source, R.id.text_apply, "method 'onApply'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApply();
            }
        });
    }

    /**
     * Nulls exactly the fields assigned in bind, after super.unbind, so the dialog keeps no view
     * references once it is unbound.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
        target.textVersions = null;
        target.textSquads = null;
        target.layoutSwitch = null;
        target.layoutApplyResetButtons = null;
        target.editSearch = null;
        target.imageSearchClear = null;
        target.textSearchYear = null;
        target.layoutListDropDownList = null;
        target.imageYearDropDown = null;
        target.scrollYears = null;
        target.textNewestTitle = null;
        target.divider = null;
    }
}
