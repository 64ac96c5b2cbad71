/*
 * Copies views from an inflated layout into the fragment's bound fields and clears them again.
 * bind looks up each of the eight ids as a required view, casts it to the field's declared type
 * and assigns it. unbind sets the same eight fields back to null, so the fragment no longer holds
 * those views.
 */
package com.renvevan.mvp.select_player.tabs.select;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SelectPlayerFragment$$ViewBinder<T extends SelectPlayerFragment> implements ButterKnife.ViewBinder<T>
{
    /**
     * findRequiredView fails with the quoted field description when an id is absent from the
     * source, so every listed id must exist in the inflated layout. castView then checks the view
     * against the field's declared type and reports the same description on a mismatch.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.search_results_list, "field 'searchResultsRecyclerView'");
        target.searchResultsRecyclerView = finder.castView(view, R.id.search_results_list, "field 'searchResultsRecyclerView'");
        view = finder.findRequiredView(source, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
        target.searchResultsEmptyTextView = finder.castView(view, R.id.search_results_empty, "field 'searchResultsEmptyTextView'");
        view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = finder.findRequiredView(source, R.id.sorting_chemistry, "field 'sortingChemistry'");
        target.sortingChemistry = finder.castView(view, R.id.sorting_chemistry, "field 'sortingChemistry'");
        view = finder.findRequiredView(source, R.id.sorting_rating, "field 'sortingRating'");
        target.sortingRating = finder.castView(view, R.id.sorting_rating, "field 'sortingRating'");
        view = finder.findRequiredView(source, R.id.sorting_price, "field 'sortingPrice'");
        target.sortingPrice = finder.castView(view, R.id.sorting_price, "field 'sortingPrice'");
        view = finder.findRequiredView(source, R.id.switch_icons, "field 'switchIcons'");
        target.switchIcons = finder.castView(view, R.id.switch_icons, "field 'switchIcons'");
        view = finder.findRequiredView(source, R.id.switch_heroes, "field 'switchHeroes'");
        target.switchHeroes = finder.castView(view, R.id.switch_heroes, "field 'switchHeroes'");
    }

    /**
     * Must mirror bind field for field; a field bound above but left out here would keep its view
     * referenced after unbinding.
     */
    @Override
    public void unbind(T target)
    {
        target.searchResultsRecyclerView = null;
        target.searchResultsEmptyTextView = null;
        target.layoutMain = null;
        target.sortingChemistry = null;
        target.sortingRating = null;
        target.sortingPrice = null;
        target.switchIcons = null;
        target.switchHeroes = null;
    }
}
