/*
 * Binds the fragment's view fields and click handlers to views in an inflated layout, in the form
 * ButterKnife's generated binders take. bind looks up each id through the Finder in a fixed order,
 * casts the view to the field's type and stores it on the target. Ids that also name a method get
 * a debouncing click listener that calls the matching no-argument fragment method. unbind nulls
 * the same fields again, so bind must run before any field is read.
 */
package com.renvevan.mvp.favourites_new;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Generic over T so one binder serves the fragment and any subclass of it; the fields it writes
 * have no access modifier, so the binder has to live in the fragment's package.
 */
public class GenerationsFavoritesFragment$$ViewBinder<T extends GenerationsFavoritesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.editSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_panel_value, "field 'editSearch'"), R.id.search_panel_value, "field 'editSearch'");
        // When an id backs both a field and a handler, the view is found once, kept in a local,
        // cast into the field, and then given its listener.
        View view = (View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = (ImageView) finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // calls onClear once; the View argument is unused because each fragment handler takes no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        target.layoutGlobalSearchYears = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_year, "field 'layoutGlobalSearchYears'"), R.id.layout_year, "field 'layoutGlobalSearchYears'");
        // text_year here and image_year_drop_down below lead to handlers that toggle the same
        // years dropdown.
        View view2 = (View) finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
        target.textSearchYear = (TextView) finder.castView(view2, R.id.text_year, "field 'textSearchYear'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextYear();
            }
        });
        target.layoutYearsDropdown = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'"), R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
        target.layoutListDropDownList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'"), R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
        View view3 = (View) finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
        target.imageYearDropDown = (ImageView) finder.castView(view3, R.id.image_year_drop_down, "field 'imageYearDropDown'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageYear();
            }
        });
        target.recyclerSearch = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_search, "field 'recyclerSearch'"), R.id.recycler_search, "field 'recyclerSearch'");
        target.recyclerFavorites = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_favorites, "field 'recyclerFavorites'"), R.id.recycler_favorites, "field 'recyclerFavorites'");
        target.textNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_data, "field 'textNoData'"), R.id.text_no_data, "field 'textNoData'");
        target.switchTable = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.switch_table, "field 'switchTable'"), R.id.switch_table, "field 'switchTable'");
        target.textNoFavoritesData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_no_favorites_data, "field 'textNoFavoritesData'"), R.id.text_no_favorites_data, "field 'textNoFavoritesData'");
        target.textTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_tip, "field 'textTip'"), R.id.text_tip, "field 'textTip'");
        target.layoutTip = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'"), R.id.layout_tip, "field 'layoutTip'");
        // Tapping the year filter text hands the stored year filter back to the presenter through
        // onTextFilter.
        View view4 = (View) finder.findRequiredView(source, R.id.text_filter_by_year, "field 'textFilterByYear' and method 'onTextFilter'");
        target.textFilterByYear = (TextView) finder.castView(view4, R.id.text_filter_by_year, "field 'textFilterByYear'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextFilter();
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.image_info, "field 'imageInfo' and method 'onInfo'");
        target.imageInfo = (ImageView) finder.castView(view5, R.id.image_info, "field 'imageInfo'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfo();
            }
        });
        // No cast is needed because the field is a plain View; image_clear_all, bound after it,
        // gets only a listener and no field, so unbind has nothing to clear for it.
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        ((View) finder.findRequiredView(source, R.id.image_clear_all, "method 'onClearAll'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearAll();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.editSearch = null;
        target.valueClearButton = null;
        target.appBarLayout = null;
        target.textScreenTitle = null;
        target.layoutGlobalSearchYears = null;
        target.textSearchYear = null;
        target.layoutYearsDropdown = null;
        target.layoutListDropDownList = null;
        target.imageYearDropDown = null;
        target.recyclerSearch = null;
        target.recyclerFavorites = null;
        target.textNoData = null;
        target.switchTable = null;
        target.textNoFavoritesData = null;
        target.textTip = null;
        target.layoutTip = null;
        target.textFilterByYear = null;
        target.imageInfo = null;
        target.viewToolbarSpace = null;
    }
}
