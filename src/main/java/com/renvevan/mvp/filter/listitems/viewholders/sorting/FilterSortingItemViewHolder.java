/*
 * Shows the sorting filter row and turns a tap on one of its sort labels into a sort request. Each
 * label's click handler calls selectSort with a fixed key string. selectSort posts a
 * SortFilterItem with that key on the event bus and logs an analytics event. bind styles the row
 * through the root layout before it runs the superclass bind. rootLayout must already be bound,
 * since styleViews looks up every child id inside it.
 */
package com.renvevan.mvp.filter.listitems.viewholders.sorting;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvevan.Analytics;
import com.renvevan.R;
import app.core.AnalyticsEvent;
import app.core.ButterKnifeViewHolder;
import app.core.FilterSortingItem;
import app.core.ItemClickListener;
import app.core.SortFilterItem;
import app.core.EventBusHelper;
import com.renvevan.utils.ViewStyler;

public class FilterSortingItemViewHolder extends ButterKnifeViewHolder<FilterSortingItem> {

    /**
     * The root is the only view kept as a field. The labels are reached by id through ViewStyler,
     * or by the binder's click wiring.
     */
    @Bind(R.id.layout_main)
    ViewGroup rootLayout;

    public FilterSortingItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FilterSortingItem item, int number, ItemClickListener callback) {
        // Styling runs on every bind, so each rebind of a recycled holder applies the colors and
        // drawables again.
        styleViews();
        super.bind(item, number, callback);
    }

    public void styleViews() {
        // Each ViewStyler call takes rootLayout, a child id and two resources, and ViewStyler
        // picks between the two. A sort label from rating to age gets both a text color and a
        // border drawable.
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_rating, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_rating, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_price, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_price, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_skills, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_skills, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_weak_foot, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_weak_foot, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_height, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_height, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_age, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_sort_age, R.drawable.border_light, R.drawable.border_dark);
        // text_view_divider gets only a border drawable and no text color.
        ViewStyler.setThemedDrawable(rootLayout, R.id.text_view_divider, R.drawable.border_light, R.drawable.border_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_pace, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        // From pace onward, each sort label gets a text color only. A companion view, such as
        // text_view_pace, is filled with a divider color instead of getting a border.
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_pace, R.color.divider_light, R.color.divider_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_shooting, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_shooting, R.color.divider_light, R.color.divider_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_passing, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_passing, R.color.divider_light, R.color.divider_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_dribbling, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_dribbling, R.color.divider_light, R.color.divider_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_defending, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_defending, R.color.divider_light, R.color.divider_dark);
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_physicality, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
        ViewStyler.setThemedBackgroundColor(rootLayout, R.id.text_view_physicality, R.color.divider_light, R.color.divider_dark);
        // Popularity gets a text color only, with no border and no companion view.
        ViewStyler.setThemedTextColor(rootLayout, R.id.text_view_sort_popularity, R.color.text_primary_inverse_light, R.color.text_primary_inverse_dark);
    }

    /**
     * The key s is posted as given; for example, ageClicked posts a SortFilterItem built from
     * "age". Subscribers must match the exact keys used below. The analytics event is the same for
     * every key, so it does not show which sort was chosen.
     */
    protected void selectSort(String s) {
        EventBusHelper.post(new SortFilterItem(s));
        Analytics.logEvent(new AnalyticsEvent("Filter", "Sort by selected"));
    }

    /**
     * Each handler maps one label id to one fixed key. The binder's listeners call these methods,
     * which is why they stay package-private and not private.
     */
    @OnClick(R.id.text_view_sort_rating)
    void ratingClicked() {
        selectSort("rating");
    }

    @OnClick(R.id.text_view_sort_price)
    void priceClicked() {
        selectSort("price");
    }

    @OnClick(R.id.text_view_sort_skills)
    void skillsClicked() {
        selectSort("skills");
    }

    @OnClick(R.id.text_view_sort_weak_foot)
    void weakFootClicked() {
        // The key is "weakfoot", one lowercase word, unlike the method and id names. A subscriber
        // that compares keys must use this spelling.
        selectSort("weakfoot");
    }

    @OnClick(R.id.text_view_sort_height)
    void heightClicked() {
        selectSort("height");
    }

    @OnClick(R.id.text_view_sort_age)
    void ageClicked() {
        selectSort("age");
    }

    @OnClick(R.id.text_view_sort_pace)
    void paceClicked() {
        // The keys from pace to physicality match the rows whose companion views get a divider
        // color in styleViews.
        selectSort("pace");
    }

    @OnClick(R.id.text_view_sort_shooting)
    void shootingClicked() {
        selectSort("shooting");
    }

    @OnClick(R.id.text_view_sort_passing)
    void passingClicked() {
        selectSort("passing");
    }

    @OnClick(R.id.text_view_sort_dribbling)
    void dribblingClicked() {
        selectSort("dribbling");
    }

    @OnClick(R.id.text_view_sort_defending)
    void defendingClicked() {
        selectSort("defending");
    }

    @OnClick(R.id.text_view_sort_physicality)
    void physicalityClicked() {
        selectSort("physicality");
    }

    @OnClick(R.id.text_view_sort_popularity)
    void popularityClicked() {
        // "popularity" is the last key; its label has no companion view in styleViews.
        selectSort("popularity");
    }
}
