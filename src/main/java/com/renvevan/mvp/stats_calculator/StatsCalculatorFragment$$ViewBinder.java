/*
 * Connects the stats calculator fragment's layout to its fields and click handlers through
 * ButterKnife's Finder. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. For the seven clickable views it also
 * installs a DebouncingOnClickListener that forwards to a method on the target. unbind clears
 * every field that bind set, so the fragment stops holding its views. The listeners stay attached
 * to the views.
 */
package com.renvevan.mvp.stats_calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds any StatsCalculatorFragment subclass by writing directly to its package-private fields, so
 * those fields must stay non-private and keep these names and view types.
 */
public class StatsCalculatorFragment$$ViewBinder<T extends StatsCalculatorFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for views that need both a field and a listener, so each such view is
        // looked up once, then cast and wired.
        View view;
        // findRequiredView fails with the given description if the id is absent from the source,
        // and castView fails if the view is not the field's type. A layout mismatch therefore
        // shows up here at bind time, not later as a null field.
        target.valueEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_panel_value, "field 'valueEditText'"), R.id.search_panel_value, "field 'valueEditText'");
        view = (View) finder.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
        target.valueClearButton = (ImageView) finder.castView(view, R.id.search_panel_clear, "field 'valueClearButton'");
        // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
        // so a quick double tap on the clear button runs onClear once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClear();
            }
        });
        target.layoutMain = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.layoutEdit = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'"), R.id.layout_edit, "field 'layoutEdit'");
        target.textScreenTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_screen_title, "field 'textScreenTitle'"), R.id.text_screen_title, "field 'textScreenTitle'");
        target.layoutGlobalSearchYears = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_year, "field 'layoutGlobalSearchYears'"), R.id.layout_year, "field 'layoutGlobalSearchYears'");
        // The year label and the arrow image below both get listeners, and the fragment sends both
        // to the same dropdown toggle.
        view = (View) finder.findRequiredView(source, R.id.text_year, "field 'textSearchYear' and method 'onTextYear'");
        target.textSearchYear = (TextView) finder.castView(view, R.id.text_year, "field 'textSearchYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextYear();
            }
        });
        target.layoutYearsDropdown = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_years_dropdown, "field 'layoutYearsDropdown'"), R.id.layout_years_dropdown, "field 'layoutYearsDropdown'");
        target.layoutListDropDownList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'"), R.id.layout_years_dropdown_list, "field 'layoutListDropDownList'");
        view = (View) finder.findRequiredView(source, R.id.image_year_drop_down, "field 'imageYearDropDown' and method 'onImageYear'");
        target.imageYearDropDown = (ImageView) finder.castView(view, R.id.image_year_drop_down, "field 'imageYearDropDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageYear();
            }
        });
        // player_card must be a GenerationsPitchCardView in whichever theme layout was inflated,
        // or the cast fails.
        target.playerCard = (GenerationsPitchCardView) finder.castView((View) finder.findRequiredView(source, R.id.player_card, "field 'playerCard'"), R.id.player_card, "field 'playerCard'");
        target.recyclerFullStats = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_full_stats, "field 'recyclerFullStats'"), R.id.recycler_full_stats, "field 'recyclerFullStats'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.layoutHeaderSelection = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_header_selection, "field 'layoutHeaderSelection'"), R.id.layout_header_selection, "field 'layoutHeaderSelection'");
        target.editRating = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_rating, "field 'editRating'"), R.id.edit_rating, "field 'editRating'");
        // The card attribute fields are EditTexts that also act as buttons: each click opens a
        // picker through the fragment rather than editing text in place.
        view = (View) finder.findRequiredView(source, R.id.edit_version, "field 'editVersion' and method 'onVersion'");
        target.editVersion = (EditText) finder.castView(view, R.id.edit_version, "field 'editVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVersion();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_position, "field 'editPosition' and method 'onPosition'");
        target.editPosition = (EditText) finder.castView(view, R.id.edit_position, "field 'editPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPosition();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_nation, "field 'editNation' and method 'onNation'");
        target.editNation = (EditText) finder.castView(view, R.id.edit_nation, "field 'editNation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNation();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_club, "field 'editClub' and method 'onClub'");
        target.editClub = (EditText) finder.castView(view, R.id.edit_club, "field 'editClub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClub();
            }
        });
        // container, viewStatsCover and viewToolbarSpace are plain View fields, so they are stored
        // without a castView call.
        target.container = (View) finder.findRequiredView(source, R.id.stats_calculator_container, "field 'container'");
        target.layoutStats = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_stats, "field 'layoutStats'"), R.id.layout_stats, "field 'layoutStats'");
        target.viewStatsCover = (View) finder.findRequiredView(source, R.id.view_stats_cover, "field 'viewStatsCover'");
        target.layoutBcBanner = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_bc_banner, "field 'layoutBcBanner'"), R.id.layout_bc_banner, "field 'layoutBcBanner'");
        target.viewToolbarSpace = (View) finder.findRequiredView(source, R.id.view_toolbar_space, "field 'viewToolbarSpace'");
        ((View) finder.findRequiredView(source, R.id.button_reset, "method 'onReset'")).setOnClickListener(new DebouncingOnClickListener() {
            // The reset button gets only a listener and no field, which is why unbind has nothing
            // to clear for it.
            @Override
            public void doClick(View v) {
                target.onReset();
            }
        });
    }

    /**
     * Nulls the same 24 fields bind assigned. Any field added to bind needs a matching line here,
     * or the fragment keeps the old view after its view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.valueEditText = null;
        target.valueClearButton = null;
        target.layoutMain = null;
        target.layoutEdit = null;
        target.textScreenTitle = null;
        target.layoutGlobalSearchYears = null;
        target.textSearchYear = null;
        target.layoutYearsDropdown = null;
        target.layoutListDropDownList = null;
        target.imageYearDropDown = null;
        target.playerCard = null;
        target.recyclerFullStats = null;
        target.appBarLayout = null;
        target.layoutHeaderSelection = null;
        target.editRating = null;
        target.editVersion = null;
        target.editPosition = null;
        target.editNation = null;
        target.editClub = null;
        target.container = null;
        target.layoutStats = null;
        target.viewStatsCover = null;
        target.layoutBcBanner = null;
        target.viewToolbarSpace = null;
    }
}
