/*
 * Binds the player dialog's view fields by id and attaches its click handlers. The clear,
 * drop-down and year text views each get a field and a click callback from a single lookup;
 * button_close gets only a click callback. unbind clears the fields but leaves the listeners on
 * the views.
 */
package com.renvevan.common.player_selection;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

/**
 * T may be the dialog fragment or a subclass of it; the fragment's package-private fields are
 * written directly from this class in the same package.
 */
public class CommonSelectPlayerDialogFragment$$ViewBinder<T extends CommonSelectPlayerDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.valueEditText = finder.castView((View) finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        // The description names both the field and the method, so the error for a missing view
        // reports both uses.
        View view = (View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a runnable it posts
        // to the main thread has run, then calls doClick, which here forwards to onClear.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
        target.layoutYear = finder.castView((View) finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'"), R.id.layout_year, "field 'layoutYear'");
        // The local view is reused for this lookup; the listener set above stays on the earlier
        // view.
        view = (View) finder.findRequiredView(source, R.id.image_drop_down, "field 'imageDropDown' and method 'onImageYear'");
        target.imageDropDown = finder.castView(view, R.id.image_drop_down, "field 'imageDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageYear();
            }
        });
        target.layoutYears = finder.castView((View) finder.findRequiredView(source, R.id.layout_years, "field 'layoutYears'"), R.id.layout_years, "field 'layoutYears'");
        target.layoutYearsList = finder.castView((View) finder.findRequiredView(source, R.id.layout_years_list, "field 'layoutYearsList'"), R.id.layout_years_list, "field 'layoutYearsList'");
        // text_year and image_drop_down both lead to the fragment's year-list toggle, through
        // onTextYear and onImageYear.
        view = (View) finder.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onTextYear'");
        target.textYear = finder.castView(view, R.id.text_year, "field 'textYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });
        target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutCard = finder.castView((View) finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'"), R.id.layout_card, "field 'layoutCard'");
        // The four line views are plain Views and need no cast.
        target.line1 = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line2 = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
        target.line3 = (View) finder.findRequiredView(source, R.id.line3, "field 'line3'");
        target.line4 = (View) finder.findRequiredView(source, R.id.line4, "field 'line4'");
        ((View) finder.findRequiredView(source, R.id.button_close, "method 'onClose'")).setOnClickListener(new DebouncingOnClickListener() {
            // button_close has no field; only its click is bound to onClose, so unbind has nothing
            // to clear for it.
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    /**
     * Nulls every field set by bind, so the fragment stops holding these views.
     */
    @Override
    public void unbind(T target) {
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
        target.line2 = null;
        target.line3 = null;
        target.line4 = null;
    }
}
