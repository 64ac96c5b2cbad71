/*
 * Binds the top squads screen: bind finds ten views by id, stores them in the fragment's fields,
 * and attaches click handlers that call the fragment's three sort methods, onBack and onDetails.
 * unbind nulls those ten fields but leaves the click listeners on the views, so each listener
 * still holds its reference to the fragment.
 */
package com.renvevan.mvp.sbc.top_squads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;

public class SbcTopSquadsFragment$$ViewBinder<T extends SbcTopSquadsFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws with the quoted description if the id is not in the inflated
        // screen, so the layout needs all twelve ids used here.
        view = finder.findRequiredView(source, R.id.layout_sbc_header, "field 'layoutSbcHeader'");
        target.layoutSbcHeader = finder.castView(view, R.id.layout_sbc_header, "field 'layoutSbcHeader'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        target.headerIconImageView = finder.castView(view, R.id.sbc_header_icon_image_view, "field 'headerIconImageView'");
        view = finder.findRequiredView(source, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        target.headerDescriptionTextViewFull = finder.castView(view, R.id.sbc_header_description_text_view_full, "field 'headerDescriptionTextViewFull'");
        view = finder.findRequiredView(source, R.id.sbc_top_squads_pull_to_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.sbc_top_squads_pull_to_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.sbc_top_squads_list, "field 'topSquadsListView'");
        target.topSquadsListView = finder.castView(view, R.id.sbc_top_squads_list, "field 'topSquadsListView'");
        view = finder.findRequiredView(source, R.id.text_not_found, "field 'textNotFound'");
        target.textNotFound = finder.castView(view, R.id.text_not_found, "field 'textNotFound'");
        // This view is both stored in a field and given a click listener, and the description
        // names both uses so a missing id reports each of them.
        view = finder.findRequiredView(source, R.id.sorting_creation, "field 'sortingCreation' and method 'onSortingCreation'");
        target.sortingCreation = finder.castView(view, R.id.sorting_creation, "field 'sortingCreation'");
        // DebouncingOnClickListener lets one click through and drops repeats until it re-enables,
        // so a quick double tap toggles the sort only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The click calls the target captured when bind ran, so it reaches the fragment
                // instance that was bound.
                target.onSortingCreation();
            }
        });
        view = finder.findRequiredView(source, R.id.sorting_likes, "field 'sortingLikes' and method 'onSortingLikes'");
        target.sortingLikes = finder.castView(view, R.id.sorting_likes, "field 'sortingLikes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSortingLikes();
            }
        });
        view = finder.findRequiredView(source, R.id.sorting_price, "field 'sortingPrice' and method 'onSortingPrice'");
        target.sortingPrice = finder.castView(view, R.id.sorting_price, "field 'sortingPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSortingPrice();
            }
        });
        // Back and details are only clickable; no field keeps these views, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.image_back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.text_details, "method 'onDetails'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDetails();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this the fragment no longer holds the views, and any use of these fields before
        // the next bind throws NullPointerException.
        target.layoutSbcHeader = null;
        target.textTitle = null;
        target.headerIconImageView = null;
        target.headerDescriptionTextViewFull = null;
        target.refreshLayout = null;
        target.topSquadsListView = null;
        target.textNotFound = null;
        target.sortingCreation = null;
        target.sortingLikes = null;
        target.sortingPrice = null;
    }
}
