/*
 * Shows a list row where the user picks one of thirteen sort keys and sees which key is selected.
 * The constructor creates a FilterSortingItemPresenter and attaches this holder to it. bind
 * applies theme colors, runs the base binding and then asks the presenter to refresh the
 * selection. A tap on an option reaches a per-key click method, which calls selectSort to post a
 * SortFilterItem and register a tracking event. highlightSelected styles the options for a given
 * key, using the color fields that applyColors sets.
 */
package com.renvevan.mvp.search_and_filters.filter.listitems.viewholders.sorting;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.ButterKnifeViewHolder;
import app.core.FilterSortingItem;
import app.core.FilterSortingItemPresenter;
import app.core.ItemClickListener;
import app.core.AppServices;
import app.core.PremiumUtils;
import app.core.SortFilterItem;
import app.core.ThemeUtils2;
import app.core.TrackUserActionEvent;

public class FilterSortingItemViewHolder extends ButterKnifeViewHolder<FilterSortingItem> {
    /**
     * Parallel to sortingKeys: index i in both arrays describes the same option, so reordering or
     * inserting in one array requires the same change in the other.
     */
    private static final int[] sortingViewIds = {R.id.filter_item_sorting_rating, R.id.filter_item_sorting_price, R.id.filter_item_sorting_skills,
            R.id.filter_item_sorting_weak_foot, R.id.filter_item_sorting_height, R.id.filter_item_sorting_age, R.id.filter_item_sorting_pace,
            R.id.filter_item_sorting_shooting, R.id.filter_item_sorting_passing, R.id.filter_item_sorting_dribbling, R.id.filter_item_sorting_defending,
            R.id.filter_item_sorting_physicality, R.id.filter_item_sorting_popularity};
    /**
     * Holds the same strings the click methods pass to selectSort; for example, weakFootClicked
     * posts "weakfoot", and index 3 pairs that key with R.id.filter_item_sorting_weak_foot.
     */
    private static String[] sortingKeys = {"rating", "price", "skills", "weakfoot", "height", "age", "pace", "shooting", "passing", "dribbling", "defending", "physicality", "popularity"};
    /**
     * Package-private so the ViewBinder can assign it; it stays null until binding and again after
     * unbind.
     */
    @Bind(R.id.filter_item_expanded)
    ViewGroup rootLayout;
    /**
     * One presenter per holder, created in the constructor and kept for the holder's lifetime.
     */
    private FilterSortingItemPresenter helper;
    /**
     * Holds a color resource id, not a resolved color; highlightSelected resolves it. It is zero
     * until applyColors has run.
     */
    private int normalColor;
    private int selectedColor;

    public FilterSortingItemViewHolder(View itemView) {
        super(itemView);
        this.helper = new FilterSortingItemPresenter();
        // Attaching in the constructor means the presenter already knows this holder when bind
        // calls refreshSelection.
        this.helper.attachViewHolder(this);
    }

    @Override
    public void bind(FilterSortingItem item, int position, ItemClickListener listener) {
        // Colors are chosen first, so normalColor and selectedColor hold theme-correct ids before
        // the presenter refreshes the selection at the end of bind.
        applyColors();
        super.bind(item, position, listener);
        helper.refreshSelection();
    }

    /**
     * Sets theme defaults for every option; any selection styling must be applied afterwards or it
     * is overwritten here.
     */
    public void applyColors() {
        // Adapt colors to dark mode
        if (ThemeUtils2.isDarkTheme()) {
            selectedColor = R.color.popup_ok;
            // Only the unselected color depends on the theme; both branches use the same selected
            // color.
            normalColor = R.color.text_primary_dark;
        } else {
            selectedColor = R.color.popup_ok;
            normalColor = R.color.text_primary_light;
        }
        // Each ThemeUtils2 call passes a light and a dark resource for the view with the given id
        // inside rootLayout.
        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_rating, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_rating, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_price, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_price, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_skills, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_skills, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_weak_foot, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_weak_foot, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_height, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_height, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_age, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackground(rootLayout, R.id.filter_item_sorting_age, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);
        // The layout_right container gets the same background drawable as the first six options.
        ThemeUtils2.setBackground(rootLayout, R.id.layout_right, R.drawable.bg_filter_item_light, R.drawable.bg_filter_item_dark);

        // From pace onward, options get no background drawable; the divider views between them are
        // colored instead.
        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_pace, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_1, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_shooting, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_2, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_passing, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_3, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_dribbling, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_4, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_defending, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_5, R.color.popup_lines_light, R.color.popup_lines_dark);

        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_physicality, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils2.setBackgroundColor(rootLayout, R.id.divider_6, R.color.popup_lines_light, R.color.popup_lines_dark);

        // Popularity is last and has no divider after it.
        ThemeUtils2.setTextColor(rootLayout, R.id.filter_item_sorting_popularity, R.color.text_primary_light, R.color.text_primary_dark);
    }

    /**
     * Each click method passes the string stored in sortingKeys for its view, so highlightSelected
     * can match it later.
     */
    @OnClick(R.id.filter_item_sorting_rating)
    void ratingClicked() {
        selectSort("rating");
    }

    @OnClick(R.id.filter_item_sorting_price)
    void priceClicked() {
        selectSort("price");
    }

    @OnClick(R.id.filter_item_sorting_skills)
    void skillsClicked() {
        selectSort("skills");
    }

    @OnClick(R.id.filter_item_sorting_weak_foot)
    void weakFootClicked() {
        selectSort("weakfoot");
    }

    @OnClick(R.id.filter_item_sorting_height)
    void heightClicked() {
        selectSort("height");
    }

    @OnClick(R.id.filter_item_sorting_age)
    void ageClicked() {
        selectSort("age");
    }

    @OnClick(R.id.filter_item_sorting_pace)
    void paceClicked() {
        selectSort("pace");
    }

    @OnClick(R.id.filter_item_sorting_shooting)
    void shootingClicked() {
        selectSort("shooting");
    }

    @OnClick(R.id.filter_item_sorting_passing)
    void passingClicked() {
        selectSort("passing");
    }

    @OnClick(R.id.filter_item_sorting_dribbling)
    void dribblingClicked() {
        selectSort("dribbling");
    }

    @OnClick(R.id.filter_item_sorting_defending)
    void defendingClicked() {
        selectSort("defending");
    }

    @OnClick(R.id.filter_item_sorting_physicality)
    void physicalityClicked() {
        selectSort("physicality");
    }

    @OnClick(R.id.filter_item_sorting_popularity)
    void popularityClicked() {
        selectSort("popularity");
    }

    /**
     * selectSort posts the event and records the action, but it does not restyle the options
     * itself.
     */
    protected void selectSort(String value) {
        PremiumUtils.post(new SortFilterItem(value));

        // Every sort choice is tracked under the same category and action, without the chosen key.
        AppServices.register(new TrackUserActionEvent("Filter", "Sort by selected"));
    }

    /**
     * Walks both arrays together: the option whose key equals valueToSelect turns bold in
     * selectedColor, and every other option gets normalColor in a normal weight. For example,
     * "price" bolds index 1 only. A null or unknown key leaves all thirteen options normal,
     * because equals never matches.
     */
    public void highlightSelected(String valueToSelect) {
        for (int i = 0; i < sortingKeys.length; i++) {
            TextView textSort = (TextView) rootLayout.findViewById(sortingViewIds[i]);
            if (textSort == null) {
                // A missing view ends the whole loop, so options after it keep whatever styling
                // they already had.
                return;
            }
            if (sortingKeys[i].equals(valueToSelect)) {
                // resolveColor turns the stored resource id into the color value that setTextColor
                // needs.
                textSort.setTextColor(FbApplication.getDataController().resolveColor(selectedColor));
                textSort.setTypeface(null, Typeface.BOLD);
            } else {
                textSort.setTextColor(FbApplication.getDataController().resolveColor(normalColor));
                textSort.setTypeface(null, Typeface.NORMAL);
            }
        }
    }
}
